package com.lorvitix.yifenceng.model;

/**
 * 学生聊天列表中的学生，由 StudentChatOrderModel 按拼音首字母分组
 */
public class StudentChatModel {
}

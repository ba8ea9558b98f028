package com.lorvitix.yifenceng.model;

/**
 * 学校，由 SchoolOrderModel 按拼音首字母分组
 */
public class SchoolModel {
}

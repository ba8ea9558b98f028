package com.lorvitix.yifenceng.bean;

/**
 * 发布作业的班级
 */
public class Publish_Class {
}

package com.lorvitix.yifenceng.bean;

/**
 * 修改作业截止时间的返回
 */
public class ExerciseUpdateBean {
}

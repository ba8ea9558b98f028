package com.lorvitix.yifenceng.student.studenterrorbook.bean;

/**
 * Declares no fields or methods, so an instance carries no data.
 */
public class StudentCollectionListBean {
}

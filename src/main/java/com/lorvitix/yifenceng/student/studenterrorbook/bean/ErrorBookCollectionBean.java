package com.lorvitix.yifenceng.student.studenterrorbook.bean;

/**
 * Declares no fields; SErrorBookModel uses it only as its callback type.
 */
public class ErrorBookCollectionBean {
}

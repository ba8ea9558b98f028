/*
 * Server reply for the unfinished-exercise count: code and message give the status, and the int
 * data holds the count.
 */
package com.lorvitix.yifenceng.main.bean;

/**
 * 未完成练习数量
 */
public class UnfinishedExercisesCountBean {

    private int code;
    private String message;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }
}

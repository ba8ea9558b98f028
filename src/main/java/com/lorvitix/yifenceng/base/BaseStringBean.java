/*
 * Reply envelope that keeps only code and message, for calls where just the status is used.
 */
package com.lorvitix.yifenceng.base;

import java.io.Serializable;

/**
 * 接口返回的统一格式，只关心 code 和 message
 */
public class BaseStringBean implements Serializable {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

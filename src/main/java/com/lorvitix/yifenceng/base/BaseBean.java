/*
 * Holds the common reply envelope, with data typed by the caller. It declares only getters, so
 * values arrive without setters.
 */
package com.lorvitix.yifenceng.base;

import java.io.Serializable;

/**
 * 接口返回的统一格式 {code, message, data}
 */
public class BaseBean<T> implements Serializable {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

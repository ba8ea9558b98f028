/*
 * Same code and message envelope as BaseBean, but data is a List of T. It declares only getters;
 * the list is null until filled.
 */
package com.lorvitix.yifenceng.base;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的统一格式，data 为列表
 */
public class BaseListBean<T> implements Serializable {

    private int code;
    private String message;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}

/*
 * data is a single String, not an object, so the returned id is read as text.
 */
package com.lorvitix.yifenceng.bean;

/**
 * 登录时长记录的返回，data 为本次记录的 id
 */
public class SendTimeBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

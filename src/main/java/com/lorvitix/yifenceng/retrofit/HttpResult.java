/*
 * Holds the code, message and data read from a JSON reply; the is* methods sort the code into
 * success, empty, expired or update cases.
 */
package com.lorvitix.yifenceng.retrofit;

/**
 * Description:接口定义格式
 */
public class HttpResult {
    public int code;
    public String message;
    public Object data;

    public boolean isSuccess() {
        return code == 0 || code == 1;
    }

    public boolean isEmpty() {
        return code == -1;
    }

    public boolean isExpired() {
        return code == 100004 || code == 102203;
    }

    public boolean isUpdate() {
        return code == 110000;
    }
}

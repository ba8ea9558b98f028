/*
 * Holds the code and message of a save-draft reply. Unlike BaseStringBean it has setters and is
 * not Serializable.
 */
package com.lorvitix.yifenceng.bean;

/**
 * 保存草稿的返回
 */
public class DraftsSaveBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

package com.lorvitix.yifenceng.teacher.homeworkreissue.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to sending a homework again: code 0 means sent; message is shown either way.
 */
public class SendWorkBean {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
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

package com.lorvitix.yifenceng.teacher.common.modul;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to dissolving a class. The screen goes on only when message is "操作成功".
 */
public class DeleteClassBean {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

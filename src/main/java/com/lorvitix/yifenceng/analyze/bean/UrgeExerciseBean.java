package com.lorvitix.yifenceng.analyze.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to urging a class's students to finish a homework. It is not wrapped in BaseBean: code 0
 * means sent, and message is shown to the teacher.
 */
public class UrgeExerciseBean {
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

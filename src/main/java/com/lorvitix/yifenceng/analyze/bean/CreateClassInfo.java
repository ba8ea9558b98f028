package com.lorvitix.yifenceng.analyze.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to creating a class. Only the code is read; 0 means the class was created.
 */
public class CreateClassInfo {
    @SerializedName("code")
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

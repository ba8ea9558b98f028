package com.lorvitix.yifenceng.teacher.common.modul;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to asking for one class's details (school/api/getClassDetail).
 */
public class ClassDetailBean {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The class's details. The screen reads none of them yet.
     */
    public static class DataBean {
    }
}

/*
 * Gson target for a student-list response: the top-level code plus a data object whose list holds
 * the StudentBean entries. Each field maps to the JSON key in its SerializedName.
 */
package com.lorvitix.yifenceng.teacher.studentmanage.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The students of one class.
 */
public class StudentManageListBean {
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
     * Object under the "data" key; getList returns null when the response has no "list" key.
     */
    public static class DataBean {
        @SerializedName("list")
        private List<StudentBean> list;

        public List<StudentBean> getList() {
            return list;
        }

        public void setList(List<StudentBean> list) {
            this.list = list;
        }
    }
}

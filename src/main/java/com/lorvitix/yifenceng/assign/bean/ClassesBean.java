package com.lorvitix.yifenceng.assign.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The teacher's classes to choose from when publishing, parsed from the raw answer.
 */
public class ClassesBean {
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One class. studentCount 0 means the class has no students to publish to.
     */
    public static class DataBean {
        @SerializedName("id")
        private int id;
        @SerializedName("className")
        private String className;
        @SerializedName("studentCount")
        private int studentCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getStudentCount() {
            return studentCount;
        }

        public void setStudentCount(int studentCount) {
            this.studentCount = studentCount;
        }
    }
}

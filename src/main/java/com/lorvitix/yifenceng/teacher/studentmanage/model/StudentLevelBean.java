package com.lorvitix.yifenceng.teacher.studentmanage.model;

import java.util.List;

/**
 * The students of one group (level 1, 2 or 3) of a class, for the student analysis list.
 */
public class StudentLevelBean {
    private int level;
    private String classId;
    private List<StudentBean> data;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public List<StudentBean> getData() {
        return data;
    }

    public void setData(List<StudentBean> data) {
        this.data = data;
    }
}

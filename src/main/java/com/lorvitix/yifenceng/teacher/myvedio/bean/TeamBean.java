/*
 * A mutable picker group holding its own tick flag, id, name and the students under it.
 */
package com.lorvitix.yifenceng.teacher.myvedio.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One group (A, B or C) of a class in the student picker, with its students.
 */
public class TeamBean {
    /**
     * Separate from each student's own isCheck; nothing here keeps the two in step.
     */
    private boolean isCheck;
    private int teamId;
    private String name;
    /**
     * Starts empty, so the getter returns null only after the setter is given null; the setter
     * stores the given list, not a copy.
     */
    private List<StudentBean> studentBeanList = new ArrayList<>();

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<StudentBean> getStudentBeanList() {
        return studentBeanList;
    }

    public void setStudentBeanList(List<StudentBean> studentBeanList) {
        this.studentBeanList = studentBeanList;
    }
}

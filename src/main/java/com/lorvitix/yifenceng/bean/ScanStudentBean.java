/*
 * Holds a scanned-in student's real name and avatar URL. Note the camel-case avatarUrl here,
 * unlike avatar_url in AllStudents.
 */
package com.lorvitix.yifenceng.bean;

/**
 * 扫码加入班级的学生
 */
public class ScanStudentBean {

    private String realname;
    private String avatarUrl;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}

/*
 * Read-only student record holding uid, real name, avatar URL and level. It is Serializable, so it
 * can be written as an Intent or Bundle extra.
 */
package com.lorvitix.yifenceng.model;

import java.io.Serializable;

/**
 * 学生模型
 */
public class StudentModel implements java.io.Serializable {

    private String uid;
    private String realname;
    private String avatar_url;
    private int level;

    public String getUid() {
        return uid;
    }

    public String getRealname() {
        return realname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public int getLevel() {
        return level;
    }
}

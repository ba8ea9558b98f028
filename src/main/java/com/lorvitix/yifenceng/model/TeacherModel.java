/*
 * Read-only holder for a teacher's display name text, with no setters.
 */
package com.lorvitix.yifenceng.model;

/**
 * 班级的老师
 */
public class TeacherModel {

    private String realname_display_text;

    public String getRealname_display_text() {
        return realname_display_text;
    }
}

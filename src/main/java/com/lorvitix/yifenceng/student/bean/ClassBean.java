package com.lorvitix.yifenceng.student.bean;

import com.lorvitix.yifenceng.teacher.publish.model.LevelBean;

import java.util.List;

/**
 * One class of the user, kept locally (ClassProvider stores the list as JSON in preferences). level
 * holds the class's groups A, B and C that have students; checked marks the class picked when
 * publishing.
 */
public class ClassBean {
    private String class_id;
    private String class_name;
    private String class_url;
    private String class_ry_id;
    private List<LevelBean> level;
    private boolean checked;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_url() {
        return class_url;
    }

    public void setClass_url(String class_url) {
        this.class_url = class_url;
    }

    public String getClass_ry_id() {
        return class_ry_id;
    }

    public void setClass_ry_id(String class_ry_id) {
        this.class_ry_id = class_ry_id;
    }

    public List<LevelBean> getLevel() {
        return level;
    }

    public void setLevel(List<LevelBean> level) {
        this.level = level;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

package com.lorvitix.yifenceng.chat.contact.model;

/**
 * One contact or class in the contact lists. For a person id is the user's uid; for a class
 * classRyId is its group chat id. sortLetters is the upper-case first pinyin letter of the name, or
 * "#".
 */
public class ContactBean {
    private String id;
    private String name;
    private String url;
    private String class_id;
    private String class_name;
    private String student_number;
    private String sortLetters;
    private String classRyId;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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

    public String getStudent_number() {
        return student_number;
    }

    public void setStudent_number(String student_number) {
        this.student_number = student_number;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getClassRyId() {
        return classRyId;
    }

    public void setClassRyId(String classRyId) {
        this.classRyId = classRyId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

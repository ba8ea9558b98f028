/*
 * Describes a class a student has joined: IDs, number, name, teacher, logo, type, open flag, room,
 * display order and school name, all held as Strings. It also holds an int student count and a
 * nested TeacherModel. Nothing is set in a constructor, so every value is null or 0 until its
 * setter runs.
 */
package com.lorvitix.yifenceng.model;

/**
 * 学生加入班级的信息
 */

public class StudentClassModel {
    /**
     * 班级ID
     */
    private String id;

    /**
     * 学校ID
     */
    private String class_school_id;

    /**
     * 班级编号
     */
    private String class_no;

    /**
     * 班级名称
     */
    private String class_name;

    /**
     * 专业ID
     */
    private String class_school_sub;

    /**
     * 教师ID
     */
    private String class_teacher_id;

    /**
     * 教师名字
     */
    private String class_teacher_cn;

    /**
     * 班级LOGO
     */
    private String class_logo;

    /**
     * 班级类型
     */
    private String class_type;

    /**
     * 班级是否开放
     */
    private String class_isopen;

    /**
     * 班级开课地址
     */
    private String class_room;

    /**
     * 顺序
     */
    private String class_display;

    /**
     * 班级学校名
     */
    private String school_name;

    /**
     * logo
     */
    private String logo_url;

    /**
     * Nested teacher object. It is null until setTeacher runs, so callers must check before
     * reading from it.
     */
    private TeacherModel teacher;

    /**
     * Reads students_count, which is declared just below. Field order makes no difference to Java,
     * and as an int the value is 0 when never set.
     */
    public int getStudents_count() {
        return students_count;
    }

    public void setStudents_count(int students_count) {
        this.students_count = students_count;
    }

    private int students_count;

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    /**
     * The class ID is a String here, while ClassModel holds it as an int, so values must be
     * converted when moving between the two.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClass_school_id() {
        return class_school_id;
    }

    public void setClass_school_id(String class_school_id) {
        this.class_school_id = class_school_id;
    }

    public String getClass_no() {
        return class_no;
    }

    public void setClass_no(String class_no) {
        this.class_no = class_no;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_school_sub() {
        return class_school_sub;
    }

    public void setClass_school_sub(String class_school_sub) {
        this.class_school_sub = class_school_sub;
    }

    public String getClass_teacher_id() {
        return class_teacher_id;
    }

    public void setClass_teacher_id(String class_teacher_id) {
        this.class_teacher_id = class_teacher_id;
    }

    public String getClass_teacher_cn() {
        return class_teacher_cn;
    }

    public void setClass_teacher_cn(String class_teacher_cn) {
        this.class_teacher_cn = class_teacher_cn;
    }

    public String getClass_logo() {
        return class_logo;
    }

    public void setClass_logo(String class_logo) {
        this.class_logo = class_logo;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    /**
     * The open flag is a String, unlike ClassModel's int, so it is compared as text.
     */
    public String getClass_isopen() {
        return class_isopen;
    }

    public void setClass_isopen(String class_isopen) {
        this.class_isopen = class_isopen;
    }

    public String getClass_room() {
        return class_room;
    }

    public void setClass_room(String class_room) {
        this.class_room = class_room;
    }

    /**
     * The display order is a String, so sorting on it directly compares text: "10" comes before
     * "9" unless it is parsed first.
     */
    public String getClass_display() {
        return class_display;
    }

    public void setClass_display(String class_display) {
        this.class_display = class_display;
    }

    public TeacherModel getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherModel teacher) {
        this.teacher = teacher;
    }
}

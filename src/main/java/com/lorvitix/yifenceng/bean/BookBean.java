/*
 * One textbook with its id, parent id, name, order, subject and grade, plus its chapters as a list
 * of ChapterBean. Only getters and setters are present; checked defaults to false and changes only
 * through setChecked.
 */
package com.lorvitix.yifenceng.bean;

import java.util.List;

/**
 * 课本（教材）：版本下的一本书及其章节目录
 */
public class BookBean {

    private String id;
    private String parent_id;
    private String textbook_name;
    /**
     * s_order is a String, so sorting it as text puts "10" before "9".
     */
    private String s_order;
    /**
     * subject_id and grade are ints while the ids are Strings, so they are compared differently.
     */
    private int subject_id;
    private int grade;
    /**
     * Named section though it holds ChapterBean items; null until set.
     */
    private List<ChapterBean> section;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getTextbook_name() {
        return textbook_name;
    }

    public void setTextbook_name(String textbook_name) {
        this.textbook_name = textbook_name;
    }

    public String getS_order() {
        return s_order;
    }

    public void setS_order(String s_order) {
        this.s_order = s_order;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public List<ChapterBean> getSection() {
        return section;
    }

    public void setSection(List<ChapterBean> section) {
        this.section = section;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

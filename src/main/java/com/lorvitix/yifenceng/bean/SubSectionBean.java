/*
 * Holds one subsection record as plain String fields, each with a getter and setter, plus a
 * boolean selection flag that starts false. Every value is stored as a String, including order,
 * index and both timestamps, so any numeric sort or date comparison has to parse it first. The
 * class implements Serializable and no field is transient, so the checked flag is written out with
 * the data.
 */
package com.lorvitix.yifenceng.bean;

import java.io.Serializable;
import java.util.List;

public class SubSectionBean implements Serializable {

    private String id;
    private String parent_id;
    private String textbook_pid;
    private String textbook_id;
    private String textbook_cn;
    private String course_id;
    private String s_alias;
    private String s_title;
    /**
     * Held as text, so comparing two orders as strings ranks "10" before "9"; parse them before
     * sorting.
     */
    private String s_order;
    private String s_index;
    private String s_notes;
    private String s_icon;
    private String add_time;
    private String edit_time;
    /**
     * The unbounded wildcard means elements can be read only as Object, and setSub accepts a list
     * of any element type; the field stays null until it is set.
     */
    private List<?> sub;

    /**
     * isChecked() returns this flag and setChecked writes it, following the boolean getter pattern
     * rather than getIsChecked.
     */
    private  boolean isChecked=false;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }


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

    public String getTextbook_pid() {
        return textbook_pid;
    }

    public void setTextbook_pid(String textbook_pid) {
        this.textbook_pid = textbook_pid;
    }

    public String getTextbook_id() {
        return textbook_id;
    }

    public void setTextbook_id(String textbook_id) {
        this.textbook_id = textbook_id;
    }

    public String getTextbook_cn() {
        return textbook_cn;
    }

    public void setTextbook_cn(String textbook_cn) {
        this.textbook_cn = textbook_cn;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getS_alias() {
        return s_alias;
    }

    public void setS_alias(String s_alias) {
        this.s_alias = s_alias;
    }

    public String getS_title() {
        return s_title;
    }

    public void setS_title(String s_title) {
        this.s_title = s_title;
    }

    public String getS_order() {
        return s_order;
    }

    public void setS_order(String s_order) {
        this.s_order = s_order;
    }

    public String getS_index() {
        return s_index;
    }

    public void setS_index(String s_index) {
        this.s_index = s_index;
    }

    public String getS_notes() {
        return s_notes;
    }

    public void setS_notes(String s_notes) {
        this.s_notes = s_notes;
    }

    public String getS_icon() {
        return s_icon;
    }

    public void setS_icon(String s_icon) {
        this.s_icon = s_icon;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getEdit_time() {
        return edit_time;
    }

    public void setEdit_time(String edit_time) {
        this.edit_time = edit_time;
    }

    public List<?> getSub() {
        return sub;
    }

    public void setSub(List<?> sub) {
        this.sub = sub;
    }
}

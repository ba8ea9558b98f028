/*
 * Holds one chapter of a textbook's contents: ids linking it to its parent and textbook, title,
 * alias, order and index text, notes and icon, plus its child sections in sub. The isChecked flag
 * holds a selection state alongside that data and starts false. It implements Serializable, so
 * Java serialization can write a whole chapter with its sections, provided every object reachable
 * through sub is serializable too.
 */
package com.lorvitix.yifenceng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课本目录
 */

public class ChapterBean implements Serializable {
    private String id;
    private String parent_id;
    private String textbook_pid;
    private String textbook_id;
    private String textbook_cn;
    private String course_id;
    private String s_alias;
    private String s_title;
    /**
     * Order and index are Strings, so comparing them as text puts "10" before "2"; parse them to
     * numbers before sorting numerically.
     */
    private String s_order;
    private String s_index;
    private String s_notes;
    private String s_icon;
    private String add_time;
    private String edit_time;
    /**
     * Has no initial value, so getSub returns null until a list is set; callers should check for
     * null before iterating.
     */
    private List<SectionBean> sub ;
    /**
     * Read through isChecked and written through setChecked, while SectionBean names its getter
     * getChecked.
     */
    private boolean isChecked=false;

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Changes only this chapter's flag; the sections in sub keep their own flags.
     */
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

    public List<SectionBean> getSub() {
        return sub;
    }

    public void setSub(List<SectionBean> sub) {
        this.sub = sub;
    }
}

/*
 * Holds one node of a tree: each node carries string ids, references and display text, and keeps
 * its children in sub as more nodes of the same type, so a whole tree hangs from one root object.
 * Every field except sub is a public String with a plain getter and setter, so callers may use
 * either way to reach it, and no value is checked or converted on the way in or out.
 */
package com.lorvitix.yifenceng.student.bean;

import java.util.ArrayList;

public class SectionListModel{
    public String id;
    public String parent_id;
    public String textbook_pid;
    public String textbook_id;
    public String textbook_cn;
    public String course_id;
    public String s_alias;
    public String s_title;
    /**
     * s_order, s_index and s_week are Strings, so sorting on them compares text and puts "10"
     * before "9" unless callers parse them to numbers first.
     */
    public String s_order;
    public String s_index;
    public String s_notes;
    public String s_icon;
    public String s_week;
    /**
     * Nothing here initialises sub, so it stays null until something sets it, and code that walks
     * the tree must treat null like an empty child list.
     */
    public ArrayList<SectionListModel> sub;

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

    public String getS_week() {
        return s_week;
    }

    public void setS_week(String s_week) {
        this.s_week = s_week;
    }

    public ArrayList<SectionListModel> getSub() {
        return sub;
    }

    public void setSub(ArrayList<SectionListModel> sub) {
        this.sub = sub;
    }
}

/*
 * Bean for a subject record: ID, parent ID, alias, name, order, index letter, note and number.
 * Each is a private String with a plain getter and setter, and each is null until set.
 */
package com.lorvitix.yifenceng.model;

/**
 * 科目信息 Java Bean
 */

public class SubjectModel {
    /**
     * 科目ID
     */
    private String c_id;

    /**
     * 父ID
     */
    private String c_parentid;

    /**
     * 别名
     */
    private String c_alias;

    /**
     * 科目名称
     */
    private String c_name;

    /**
     * 排序
     */
    private String c_order;

    /**
     * 首字母
     */
    private String c_index;

    /**
     * 备注
     */
    private String c_note;

    /**
     * 编号
     */
    private String c_no;

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getC_parentid() {
        return c_parentid;
    }

    public void setC_parentid(String c_parentid) {
        this.c_parentid = c_parentid;
    }

    public String getC_alias() {
        return c_alias;
    }

    public void setC_alias(String c_alias) {
        this.c_alias = c_alias;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    /**
     * The order is a String, so sorting on it directly compares text: "10" comes before "2" unless
     * it is parsed to a number first.
     */
    public String getC_order() {
        return c_order;
    }

    public void setC_order(String c_order) {
        this.c_order = c_order;
    }

    public String getC_index() {
        return c_index;
    }

    public void setC_index(String c_index) {
        this.c_index = c_index;
    }

    public String getC_note() {
        return c_note;
    }

    public void setC_note(String c_note) {
        this.c_note = c_note;
    }

    public String getC_no() {
        return c_no;
    }

    public void setC_no(String c_no) {
        this.c_no = c_no;
    }
}

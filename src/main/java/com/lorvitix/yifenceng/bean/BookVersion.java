/*
 * Holds one textbook version entry: ids, name, icon, press, the add and edit time strings, an
 * order string, a list of BookBean children in sub, and a section list whose element type is left
 * open. Each accessor reads or writes its field directly, with no checks or defaults.
 */
package com.lorvitix.yifenceng.bean;

import java.util.List;

public class BookVersion {
    private String id;
    private String parent_id;
    private String textbook_name;
    private String textbook_icon;
    private String textbook_press;
    private String add_time;
    private String edit_time;
    /**
     * s_order is a String, so it must be parsed before any numeric sort.
     */
    private String s_order;
    /**
     * Has no initial value, so getSub returns null until setSub is called.
     */
    private List<BookBean> sub;
    /**
     * Typed List<?>, so callers can read elements only as Object and can add nothing but null;
     * setSection accepts a list of any element type.
     */
    private List<?> section;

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

    public String getTextbook_icon() {
        return textbook_icon;
    }

    public void setTextbook_icon(String textbook_icon) {
        this.textbook_icon = textbook_icon;
    }

    public String getTextbook_press() {
        return textbook_press;
    }

    public void setTextbook_press(String textbook_press) {
        this.textbook_press = textbook_press;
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

    public String getS_order() {
        return s_order;
    }

    public void setS_order(String s_order) {
        this.s_order = s_order;
    }

    public List<BookBean> getSub() {
        return sub;
    }

    public void setSub(List<BookBean> sub) {
        this.sub = sub;
    }

    public List<?> getSection() {
        return section;
    }

    public void setSection(List<?> section) {
        this.section = section;
    }
}

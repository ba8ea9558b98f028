package com.lorvitix.yifenceng.teacher.decorate.model;

/**
 * One time range of the decorate screen; tag is the range sent to the server.
 */
public class TimePopBean {
    private String title;
    private String tag;
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

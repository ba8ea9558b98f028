package com.lorvitix.yifenceng.teacher.decorate.model;

/**
 * One sort order of the decorate screen; tag is the sort style sent to the server.
 */
public class SortPopBean {
    private String title;
    private int tag;
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

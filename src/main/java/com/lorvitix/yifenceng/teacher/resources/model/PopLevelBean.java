package com.lorvitix.yifenceng.teacher.resources.model;

/**
 * One choice of a filter or sort pop-up: the title shown, the tag sent, and whether it is picked.
 */
public class PopLevelBean {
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

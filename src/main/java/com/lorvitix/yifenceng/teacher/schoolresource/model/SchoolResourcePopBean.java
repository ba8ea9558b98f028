/*
 * Plain data holder for one school resource pop-up choice; every field stays null or false until
 * its setter is called.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.model;

/**
 * One choice of the school resource pop-ups, with the number of resources it holds.
 */
public class SchoolResourcePopBean {
    private String title;
    private String tag;
    /**
     * The resource count is kept as a String, so it is shown exactly as given and never parsed.
     */
    private String num;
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

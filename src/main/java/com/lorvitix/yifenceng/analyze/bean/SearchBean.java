package com.lorvitix.yifenceng.analyze.bean;

/**
 * One entry of the ranking's sort and time pop-up lists.
 */
public class SearchBean {
    private String title;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

package com.lorvitix.yifenceng.teacher.publish.model;

/**
 * One group of a class: level is "A", "B" or "C"; checked marks it picked for publishing.
 */
public class LevelBean {
    private String level;
    private boolean checked;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

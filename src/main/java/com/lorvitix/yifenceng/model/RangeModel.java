/*
 * Read-only holder for a student level value and its display text, with no setters.
 */
package com.lorvitix.yifenceng.model;

/**
 * 学生层级：level 为层级值，text 为显示名称
 */
public class RangeModel {

    private int level;
    private String text;

    public int getLevel() {
        return level;
    }

    public String getText() {
        return text;
    }
}

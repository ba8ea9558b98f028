/*
 * Carries four display strings for one chapter row, all set at once by the only constructor. The
 * fields are public, so callers can read or write them directly as well as through the accessors.
 */
package com.lorvitix.yifenceng.analyze.bean;

public class ChapterListInfo {

    /**
     * Argument order is textbook name, title, total, ratio. All four are Strings, so swapped
     * arguments still compile.
     */
    public ChapterListInfo(String textbook_name, String s_title, String sum_all, String range_true) {
        this.textbook_name = textbook_name;
        this.s_title = s_title;
        this.sum_all = sum_all;
        this.range_true = range_true;
    }

    public String textbook_name;
    public String s_title;
    public String sum_all;
    public String range_true;

    public String getTextbook_name() {
        return textbook_name;
    }

    public void setTextbook_name(String textbook_name) {
        this.textbook_name = textbook_name;
    }

    public String getS_title() {
        return s_title;
    }

    public void setS_title(String s_title) {
        this.s_title = s_title;
    }

    public String getSum_all() {
        return sum_all;
    }

    public void setSum_all(String sum_all) {
        this.sum_all = sum_all;
    }

    public String getRange_true() {
        return range_true;
    }

    public void setRange_true(String range_true) {
        this.range_true = range_true;
    }
}

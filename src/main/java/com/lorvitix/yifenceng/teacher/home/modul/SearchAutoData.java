package com.lorvitix.yifenceng.teacher.home.modul;

/**
 * One earlier search shown under the search box.
 */
public class SearchAutoData {
    private String content;

    public SearchAutoData(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Wraps a list of BookVersion entries under data, with no code or message fields; the list is null
 * until set.
 */
package com.lorvitix.yifenceng.bean;

import java.util.List;

/**
 * 教材数据：textbook.json 与教材接口的外层，data 为各教材版本
 */
public class TextBookDataBean {

    private List<BookVersion> data;

    public List<BookVersion> getData() {
        return data;
    }

    public void setData(List<BookVersion> data) {
        this.data = data;
    }
}

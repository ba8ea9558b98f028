/*
 * Carries the class avatar's new URL, which stays null until setUrl is called.
 */
package com.lorvitix.yifenceng.eventbusbean;

/**
 * 功能描述：班级头像更换事件，url 为新头像地址<br>
 */
public class ClassHeadUpdateEvent {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

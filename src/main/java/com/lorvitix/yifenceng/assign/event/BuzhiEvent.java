/*
 * Event holding one textbook string, set by the constructor and returned by getTextbook.
 */
package com.lorvitix.yifenceng.assign.event;

public class BuzhiEvent {
    String textbook;

    public BuzhiEvent(String textbook) {
        this.textbook = textbook;
    }

    public String getTextbook() {
        return textbook;
    }
}

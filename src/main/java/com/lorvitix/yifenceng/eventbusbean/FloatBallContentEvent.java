/*
 * Carries the id of a question added or removed; only the constructor sets it.
 */
package com.lorvitix.yifenceng.eventbusbean;

/**
 * 功能描述：已选试题变化事件，id 为加入或移出的试题<br>
 */
public class FloatBallContentEvent {

    private String id;

    public FloatBallContentEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

package com.lorvitix.yifenceng.chat.conversation.bean;

/**
 * Posted on RongIM's event bus when the teacher's online-tutoring status changes ("1" on, "0" off).
 */
public class StatusEvent {

    private String status;

    public StatusEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}

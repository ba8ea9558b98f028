package com.lorvitix.yifenceng.teacher.myvedio.bean;

/**
 * Posted by the video detail screen when it closes. position is the row the video was opened from;
 * type 1 means its collect state changed to value, type 2 that it was deleted.
 */
public class VedioEvent {
    private int position;
    private int type;
    private int value;

    public VedioEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}

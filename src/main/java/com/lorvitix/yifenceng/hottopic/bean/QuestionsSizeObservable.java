/*
 * Broadcasts a question count to java.util.Observer listeners through one lazily created shared
 * instance; update stores and sends a new count, while setChange resends the last stored one.
 */
package com.lorvitix.yifenceng.hottopic.bean;

import java.util.Observable;

/**
 * 问题集合的被观察者
 */

public class QuestionsSizeObservable extends Observable {
    public static QuestionsSizeObservable sInstance;
    private int mSize;

    public static QuestionsSizeObservable getInstance() {
        if (sInstance == null) {
            sInstance = new QuestionsSizeObservable();
        }
        return sInstance;
    }

    public void update(int size) {
        this.mSize = size;
        setChanged();
        notifyObservers(size);
    }

    public void setChange() {
        setChanged();
        notifyObservers(mSize);
    }
}

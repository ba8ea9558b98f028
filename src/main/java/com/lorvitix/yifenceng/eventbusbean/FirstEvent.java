/*
 * Event holding either a text message or a count; each constructor sets only one, so the other
 * stays null or 0.
 */
package com.lorvitix.yifenceng.eventbusbean;

public class FirstEvent {
    private String mMsg;

    private int Count;

    public FirstEvent(String msg) {
        mMsg = msg;
    }

    public FirstEvent(int Curre){
        Count=Curre;
    }

    public String getMsg() {return mMsg;}

    public int getCount(){return Count;}
}

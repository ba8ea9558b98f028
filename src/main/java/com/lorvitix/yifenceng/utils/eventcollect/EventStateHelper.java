/*
 * Holds one static, process-wide state code that starts at NO_STATE. setState stores any int
 * without checking it, and getState returns the last value stored.
 */
package com.lorvitix.yifenceng.utils.eventcollect;

public class EventStateHelper {
    public static final int NO_STATE = 100; //为初始状态
    public static final int EVENT_STATE = 200;//为发生事件
    public static final int PAGE_STATE = 300;//为页面销毁
    private static int state = NO_STATE;

    public EventStateHelper(){

    }

    public static int getState(){
        return state;
    }

    public static void setState(int state){
        EventStateHelper.state=state;
    }
}

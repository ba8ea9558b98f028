/*
 * Contract for receiving floating-ball content events on the main thread.
 */
package com.lorvitix.yifenceng.base;

import com.lorvitix.yifenceng.eventbusbean.FloatBallContentEvent;

/**
 * 悬浮球监听接口
 */

public interface IFloatBallListEvent {
    void onEventMainThread(FloatBallContentEvent event);
}

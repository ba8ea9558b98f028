package com.lorvitix.yifenceng.eventbusbean;

/**
 * 功能描述：用户有没有更换过头像<br>
 */
public class HeadEvent {
}

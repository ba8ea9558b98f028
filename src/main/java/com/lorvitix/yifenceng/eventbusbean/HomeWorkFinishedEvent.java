package com.lorvitix.yifenceng.eventbusbean;

/**
 * 功能描述：作业批改完成<br>
 */
public class HomeWorkFinishedEvent {
}

package com.lorvitix.yifenceng.eventbusbean;

/**
 * 功能描述：作业详情返回后刷新<br>
 */
public class StudentHomeworkChangedEvent {
}

package com.lorvitix.yifenceng.eventbusbean;

/**
 * 功能描述：单个作业批改完毕<br>
 */
public class MarkHomeworkEvent {
}

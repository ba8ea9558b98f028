package com.lorvitix.yifenceng.eventbusbean;

/**
 * 功能描述：用户更改用户名称事件<br>
 */
public class UserNameEvent {
}

/*
 * Empty type with no fields or methods; only its class distinguishes it.
 */
package com.lorvitix.yifenceng.eventbusbean;

public class StageEvent {
}

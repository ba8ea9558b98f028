/*
 * Empty class with no fields or methods, so an instance carries no data beyond its type.
 */
package com.lorvitix.yifenceng.setting.event;

public class ClassDetailEvent {
}

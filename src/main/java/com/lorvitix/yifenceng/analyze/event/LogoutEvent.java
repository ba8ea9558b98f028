/*
 * An empty class with no fields or methods; only its type carries meaning.
 */
package com.lorvitix.yifenceng.analyze.event;

public class LogoutEvent {
}

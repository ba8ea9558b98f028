/*
 * Stand-in for Umeng push's UmengNotificationClickHandler (com.umeng.message): the base of the
 * app's handler for taps on pushed notifications. No push service runs here, so no notification
 * arrives for it to handle.
 */
package com.umeng.message;

public class UmengNotificationClickHandler {
}

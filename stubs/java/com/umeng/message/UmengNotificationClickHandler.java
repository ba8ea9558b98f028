/*
 * Stand-in for Umeng push's UmengNotificationClickHandler (com.umeng.message): the base of the
 * app's handler for taps on pushed notifications. No push service runs here, so no notification
 * arrives for it to handle.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** A tap on a notification whose action is "custom"; subclasses say what it opens. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}

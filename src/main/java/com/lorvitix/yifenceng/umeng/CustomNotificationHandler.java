/*
 * Handles taps on push notifications with a custom action by opening LoadingActivity; the message
 * content is not read.
 */
package com.lorvitix.yifenceng.umeng;

import android.content.Context;
import android.content.Intent;

import com.lorvitix.yifenceng.login.LoadingActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 推送通知的点击: a custom action opens the app from its start screen.
 */
public class CustomNotificationHandler extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        Intent intent = new Intent(context, LoadingActivity.class);
        // The context here need not be an Activity, and starting an activity from a non-Activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

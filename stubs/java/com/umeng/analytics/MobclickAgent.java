/*
 * Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics): the real one reports pages,
 * sessions, sign-ins and events to Umeng's servers. Nothing is reported from here, so every call
 * does nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void enableEncrypt(boolean enable) {
    }

    public static void onProfileSignIn(String id) {
    }

    public static void onProfileSignOff() {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }
}

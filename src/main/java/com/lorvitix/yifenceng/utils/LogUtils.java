/*
 * Wrappers over android.util.Log at error and debug level.
 */
package com.lorvitix.yifenceng.utils;

import android.util.Log;

/**
 * 日志工具, tagged "YiMath" unless a tag is given.
 */
public class LogUtils {

    private static final String TAG = "YiMath";

    public static void e(String msg) {
        // String.valueOf turns a null message into "null", because Log rejects a null message.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable throwable) {
        // The throwable's toString becomes the message, and Log appends its stack trace.
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}

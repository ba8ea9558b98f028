/*
 * Reads and writes strings and booleans in one private preferences file. It opens that file
 * through whatever context the caller passes, and each write is its own one-key edit.
 */
package com.lorvitix.yifenceng.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的 SharedPreferences 读写
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "yimath";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit writes synchronously on the calling thread and returns false when the write
        // fails. putBoolean works the same way.
        return getPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * @return the stored value, or null
     */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return getPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        // If another type is stored under the same key, getBoolean throws ClassCastException
        // instead of returning the default.
        return getPreferences(context).getBoolean(key, defaultValue);
    }
}

/*
 * Reads, writes and clears user settings kept in the private SharedPreferences file named by
 * PREF_USER. Writes accept Integer or String values, reads return strings only, and clearing wipes
 * every key in that file.
 */
package com.lorvitix.yifenceng.analyze.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 封装方法
 */

public class CommonUtils {

                   public static final String PREF_USER = "user_info";

                   public static final String USER_KEY             = "user_key";

                   public static final String USER_REMIND_KEY = "user_remind_key";
                   public static final String USER_TIME_REMIND_KEY = "user_time_remind_key";

                   public static final String FLOAT_VIEW_X_KEY = "float_view_x_key";
                   public static final String FLOAT_VIEW_Y_KEY = "float_view_y_key";


                   /**
                    * 存储用户信息
                    *
                    * @param context
                    * @param name
                    * @param value
                    */
    public static void setUserInfo(Context context, String name, Object value) {
        // A null value, or any other type such as Long or Boolean, is silently not stored.
        SharedPreferences preferences = context.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        if (value instanceof Integer) {
            // apply makes the value visible to later reads at once and writes it to disk in the
            // background.
            preferences.edit().putInt(name, (Integer) value).apply();
        } else if (value instanceof String) {
            preferences.edit().putString(name, (String) value).apply();
        }
    }

                   /**
                    * 获取用户信息
                    *
                    * @param context
                    * @param name
                    * @param defaultValue 默认值
                    * @return
                    */
                   public static String getUserInfo(Context context, String name, String defaultValue) {
                       SharedPreferences preferences = context.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
                       // If name was stored as an Integer, getString throws ClassCastException
                       // instead of returning defaultValue.
                       String value = preferences.getString(name, defaultValue);
                       return value;
                   }

                   /**
                    * 清除用户信息
                    *
                    * @param context
                    */
    public static void cleanUserInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        // This removes every key in the file, including the float view position and remind keys,
        // not just user_key.
        preferences.edit().clear().apply();
    }

}

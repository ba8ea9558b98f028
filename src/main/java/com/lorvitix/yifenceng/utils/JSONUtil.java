/*
 * Converts objects to and from JSON through one shared Gson instance, which is thread-safe.
 */
package com.lorvitix.yifenceng.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 转换
 */
public class JSONUtil {

    private static final Gson gson = new Gson();

    public static String toJSON(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}

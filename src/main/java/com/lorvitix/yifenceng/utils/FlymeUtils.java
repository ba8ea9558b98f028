/*
 * Detects the device by whether android.os.Build has a public hasSmartBar method, looked up by
 * reflection; any exception during the lookup leaves the result false.
 */
package com.lorvitix.yifenceng.utils;

import android.os.Build;

import java.lang.reflect.Method;

public class FlymeUtils {
    //判断是否魅族机型
    public static boolean isFlyme() {
        boolean isFlyme = false;
        try {
            Method method = Build.class.getMethod("hasSmartBar");
            if (method != null) {
                isFlyme = true;
            }
        } catch (Exception e) {
        }
        return isFlyme;
    }

}

package com.lorvitix.yifenceng.teacher.publish.view;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public class DeviceInfoUtil {

    public static boolean isXiaoMi() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}

package com.lorvitix.yifenceng.utils.sdstorage;

import android.os.Environment;

import java.io.File;

/**
 * 外部存储上的文件路径
 */
public class SdUtil {

    /**
     * A new png path under YiMath/ on external storage, or null when no storage is mounted.
     */
    public static String getStorageUrl() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "YiMath");
        dir.mkdirs();
        return new File(dir, "share_" + System.currentTimeMillis() + ".png").getAbsolutePath();
    }
}

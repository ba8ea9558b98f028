/*
 * Static networking helpers that pick a cache directory and report whether a connected network
 * exists. Each needs only a Context.
 */
package com.lorvitix.yifenceng.retrofit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;

/**
 * 网络请求用到的缓存目录和网络状态
 */
public class HttpUtil {

    /**
     * 缓存目录: the external cache when storage is mounted, else the internal one.
     */
    public static File getDiskCacheDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can still return null while storage is mounted, so the internal
        // cache directory is the fallback in both cases.
        return dir != null ? dir : context.getCacheDir();
    }

    /**
     * 是否有可用的网络
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is reported as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, and that is also reported as offline.
        return info != null && info.isConnected();
    }
}

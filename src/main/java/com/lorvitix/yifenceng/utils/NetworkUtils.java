/*
 * Reads the active network through ConnectivityManager. getNetType returns its type constant, or
 * -1 when there is none. isNetAvailable returns false in that case. Any exception while fetching
 * the service is swallowed and treated as no active network.
 */
package com.lorvitix.yifenceng.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Description:　网络状态工具类<br/>
 */
public class NetworkUtils {

    /**
     * 获取网络类型
     *
     * @param context
     * @return
     */
    public static int getNetType(Context context) {

        NetworkInfo info = getActiveNetworkInfo(context);
        // -1 marks no active network or a failed lookup, distinct from ConnectivityManager
        // constants such as TYPE_MOBILE (0).
        return info == null ? -1 : info.getType();

    }

    /**
     * 获取当前活动的网络信息
     *
     * @param context
     * @return
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        NetworkInfo ret = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            ret = cm.getActiveNetworkInfo();
        } catch (Exception throwable) {
        }
        return ret;
    }

    /**
     * 判断网络是否可用
     *
     * @param mContext
     * @return
     */
    public static boolean isNetAvailable(Context mContext) {

        NetworkInfo networkInfo = getActiveNetworkInfo(mContext);
        if (networkInfo != null) {
            // True only for an active network that reports itself available.
            return networkInfo.isAvailable();
        }
        return false;// 不可用
    }
}

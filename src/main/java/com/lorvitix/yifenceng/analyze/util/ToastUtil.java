package com.lorvitix.yifenceng.analyze.util;

import android.content.Context;

import com.lorvitix.yifenceng.utils.NToast;

/**
 * 短提示, the same toast as NToast.shortToast
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        NToast.shortToast(context, msg);
    }
}

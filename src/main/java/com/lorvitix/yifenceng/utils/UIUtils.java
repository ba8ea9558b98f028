/*
 * Converts dip and sp sizes to pixels, inflates views and loads drawables and colors through the
 * application context, so those methods need no context argument. The status bar, navigation bar
 * and screen queries use the context or activity the caller supplies. Screen size comes from that
 * activity's window manager.
 */
package com.lorvitix.yifenceng.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewConfiguration;

import com.lorvitix.yifenceng.common.YiMathApplication;

/**
 * 界面相关工具, working on the application context.
 */
public class UIUtils {

    private static Context getContext() {
        return YiMathApplication.getContext();
    }

    public static int dip2px(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive sizes: 5 dip at density
        // 1.5 is 7.5, plus 0.5 is 8.0, cast to 8.
        return (int) (dip * density + 0.5f);
    }

    public static int sp2px(float sp) {
        float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity also reflects the user's font size setting, so the result changes when
        // that setting changes.
        return (int) (sp * scaledDensity + 0.5f);
    }

    public static View inflate(int layoutId) {
        // With a null root, the layout root's layout parameters are not applied until the caller
        // attaches the view to a parent.
        return View.inflate(getContext(), layoutId, null);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * 状态栏高度, 0 when the system declares none
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * @return {width, height} of the activity's display in pixels
     */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * 是否有虚拟导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return resources.getBoolean(id);
        }
        // Without the framework flag, a device with no hardware menu key is taken to show an
        // on-screen navigation bar.
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns the framework dimension whether or not the bar is actually shown, so pair it
        // with checkDeviceHasNavigationBar.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}

package com.lorvitix.yifenceng.common;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.utils.AppUsageUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.lorvitix.yifenceng.utils.dependUtils.UmengPushUtils;
import com.lorvitix.yifenceng.utils.oss.OssManager;
import com.lorvitix.yifenceng.view.floatball.FloatBall;
import com.lorvitix.yifenceng.view.floatball.MiExToast;

import io.rong.imkit.RongIM;

/**
 * The application: holds the app context, and at launch sets up OSS, the IM and push, and
 * records crashes for AppUsageUtil to report on the next start. The textbooks are loaded by the
 * main screens (MainTabs.initTextBook).
 */
public class YiMathApplication extends Application {

    private static YiMathApplication instance;
    private static Context context;

    /**
     * 上传文件用的 OSS 客户端, built by OssManager
     */
    public static OSS oss;

    /**
     * 可视化埋点开关
     */
    public static boolean isDebugEventCollect = false;
    public static boolean isOpenNetLog = false;
    public static boolean isDebugNet = false;

    /**
     * The floating ball and its bubble, shared by every screen.
     */
    private FloatBall floatBall;
    private MiExToast floatToast;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        AppNetConfig.load();
        initCrashHandler();
        RongIM.init(this);
        new OssManager(this);
        // Push is tied to the user, so it starts only when one is stored.
        if (new UserInfoUtil().getUserBean(this) != null) {
            new UmengPushUtils(this).initPush();
        }
    }

    public static Context getContext() {
        return context;
    }

    public static YiMathApplication getInstance() {
        return instance;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public FloatBall getFloatBall() {
        if (floatBall == null) {
            floatBall = new FloatBall(this);
        }
        return floatBall;
    }

    public MiExToast getFloatToast() {
        if (floatToast == null) {
            floatToast = new MiExToast(this);
        }
        return floatToast;
    }

    /**
     * On an uncaught exception the session id ("ID") and the time in seconds are saved, then the
     * previous handler runs.
     */
    private void initCrashHandler() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!(current instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(current));
        }
    }

    private static class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler next;

        CrashHandler(Thread.UncaughtExceptionHandler next) {
            this.next = next;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            try {
                AppUsageUtil.getInstance().saveCrashInfo(context, PreferencesUtils.getString(context, "ID", ""),
                        String.valueOf(System.currentTimeMillis() / 1000));
            } catch (Exception e) {
                LogUtils.e(e);
            }
            if (next != null) {
                next.uncaughtException(thread, throwable);
            }
        }
    }
}

/*
 * Reports app usage events (login, normal exit and crash) to the server through LogService calls
 * posted by HttpHelper. It keeps the server-issued session id both in the static id field and in
 * the "ID" preference. A login report stores the returned id, and an exit report sends that id
 * back and clears it. A crash report sends the id and time saved earlier under "CRASH", then wipes
 * that record and starts a new login report. saveCrashInfo must run before setCrashTime, or the
 * crash report carries no id or time.
 */
package com.lorvitix.yifenceng.utils;

import android.app.Activity;
import android.content.Context;

import com.lorvitix.yifenceng.bean.SendTimeBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.LogService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 上传APP使用情况
 **/
public class AppUsageUtil {
    /**
     * Created lazily by getInstance, which checks it twice, the second time inside the class lock.
     */
    private static AppUsageUtil appUsageUtil;//实例
    public final static String IN = "1";//登录
    public final static String OUT = "2";//退出
    public final static String CRASH = "3";//崩溃
    /**
     * Within this class it is only written, set to 0 in setCrashTime's success callback.
     */
    public static int type = 0;


    //单例
    public static AppUsageUtil getInstance() {
        if (appUsageUtil == null) {
            synchronized (AppUsageUtil.class) {
                if (appUsageUtil == null) {
                    appUsageUtil = new AppUsageUtil();
                }
            }
        }

        return appUsageUtil;
    }
    /**
     * Session id from the last successful login report; setOutTime sends it and sets it back to
     * null once that call succeeds.
     */
    public static String id = null;
    /**
     * 发送登录
     *
     * @param context 当前上下文
     */
    public void sendInTime(final Context context) {
        LogUtils.e( "recordUserOperationTime------登录");
        Call<ResponseBody> call=
                ServiceHelper.getInstance()
                        .getService(context, LogService.class)
                        .sendInTime(IN);
        // The context is cast to Activity for this callback, so callers must pass an Activity
        // here, unlike setOutTime and setCrashTime.
        HttpHelper.getInstance().post(call, new HttpCallback<SendTimeBean>((Activity) context) {

            @Override
            public void onFailure(int errorCode, String message) {

            }

            @Override
            public void onSuccess(Response response, SendTimeBean data) {
                // Kept in memory for setOutTime and also persisted under "ID".
                id=data.getData();
                PreferencesUtils.putString(context,"ID",id);
                LogUtils.e( "recordUserOperationTime------登录------成功");
            }
        });
    }

    /**
     * 退出登录
     *
     * @param context
     */
    public void setOutTime(final Context context) {
        LogUtils.e( "recordUserOperationTime------正常退出");
        // Sends the id held in memory, which is null if no login report has succeeded since it was
        // last cleared.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, LogService.class).sendOutTime(OUT,id);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(context) {
            @Override
            public void onSuccess(Response response, String data) {
                // Clears both the in-memory id and the stored one.
                id=null;
                LogUtils.e( "recordUserOperationTime------正常退出------成功");
                PreferencesUtils.putString(context,"ID","");
            }

            @Override
            public void onFailure(int errorCode, String message) {

            }
        });
    }

    /**
     * 发送崩溃时间
     *
     * @param context 当前上下文
     */
    public void setCrashTime(final Context context) {
        // The id comes from the saved crash record, not from the id field; for a record "42==T" it
        // is "42" and the header below gets "T".
        final String id = getCrashID(context);
        LogUtils.e( "recordUserOperationTime------崩溃");
        // The crash time travels as a "time" request header, while the id and type CRASH go
        // through the same sendOutTime call that a normal exit uses.
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .addHeader("time", getCrashTime(context))
                .getService(context, LogService.class)
                .sendOutTime(CRASH, id);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(context) {

            @Override
            public void onFailure(int errorCode, String message) {
                LogUtils.e( "recordUserOperationTime------崩溃时间------失败");
            }

            @Override
            public void onSuccess(Response response, String data) {
                LogUtils.e( "recordUserOperationTime------崩溃时间------成功");
                // After the crash is reported, the stored id and crash record are wiped and a
                // fresh login report is started so a new id gets issued.
                PreferencesUtils.putString(context, "ID", "");
                PreferencesUtils.putString(context, "CRASH", null);
                type=0;
                sendInTime(context);
            }
        });
    }

    /**
     * 保存崩溃信息
     *
     * @param id        ID
     * @param dateTime 崩溃的具体时间
     */
    public void saveCrashInfo(Context context, String id, String dateTime) {
        // The id and time are joined with "==", the separator that getCrashTime and getCrashID
        // split on.
        PreferencesUtils.putString(context, "CRASH", id + "==" + dateTime);
    }

    /**
     * 获取崩溃的时间
     *
     * @param context 上下文
     * @return 崩溃时间
     */
    public String getCrashTime(Context context) {
        // With no record the default "==" splits into an empty array (String.split drops trailing
        // empty strings), so null is returned.
        String msg = PreferencesUtils.getString(context, "CRASH", "==");
        String dateTime = null;
        String[] temlMsg = msg.split("==");
        if (temlMsg.length > 1) {
            dateTime = temlMsg[1];
        }
        return dateTime;
    }

    /**
     * 获取崩溃信息
     *
     * @param context 上下文
     * @return ID
     */
    public String getCrashID(Context context) {
        String msg = PreferencesUtils.getString(context, "CRASH", "==");
        String id = null;
        // Takes the part before "=="; a record "42==" still gives "42", but the default "==" gives
        // an empty array and so null.
        String[] temlMsg = msg.split("==");
        if (temlMsg.length > 0) {
            id = temlMsg[0];
        }
        return id;
    }
}

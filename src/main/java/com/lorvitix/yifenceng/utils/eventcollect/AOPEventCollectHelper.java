/*
 * Collects analytics events into one static StrBuilder shared by every caller. Each entry ends in
 * "-", and timed entries hold the page, "&" and the time in seconds. Once the buffer reaches
 * CAPACITY characters after an append, or on appExit, save writes it to the event file through
 * EventFileUtil and empties it. upload sends the file contents to the statistics service and, only
 * on success, clears the file while keeping anything saved after the read.
 */
package com.lorvitix.yifenceng.utils.eventcollect;

import android.content.Context;

import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.EventStatisticsService;
import com.lorvitix.yifenceng.utils.LogUtils;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.text.StrBuilder;

import retrofit2.Call;
import retrofit2.Response;

/**
 *
 * Description: 切面编程 做事件收集
 */

public class AOPEventCollectHelper {
    /**
     * Measured in characters of the buffer and checked after each append, so the saved text can be
     * longer than this.
     */
    private static final long CAPACITY = 52428L;//缓存达到此长度时写入文件
    private static final String KEY = "event_collect";
    private static StrBuilder eventSB;
    static {
        eventSB = new StrBuilder();
    }

    //带参事件收集
    public static void append(String pageString) {
        // Example: page "home" at 1234567 ms adds "home&1234-", since the millisecond clock is
        // divided down to whole seconds.
        eventSB.append(pageString);
        eventSB.append("&");
        eventSB.append(System.currentTimeMillis()/1000);
        eventSB.append("-");
        if (eventSB.length() >= CAPACITY) {
            save();
        }

    }

    //无参事件收集
    public static void appendEvent(String pageString) {
        eventSB.append(pageString);
        eventSB.append("-");
        if (eventSB.length() >= CAPACITY) {
            save();
        }
    }

    //无参事件收集
    public static void appendListEvent(String pageString, int index) {
        eventSB.append(pageString);
        eventSB.append("-");
        if (eventSB.length() >= CAPACITY) {
            save();
        }
    }


    /**
     * APP退出需要伊始埋点
     *
     * @param pageString
     */
    public static void appExit(String pageString) {
        // Unlike append, this adds no trailing "-", and the buffer is saved whatever its length.
        eventSB.append(pageString);
        eventSB.append("&");
        eventSB.append(System.currentTimeMillis()/1000);
        save();
    }


    public static void save() {
        EventFileUtil.saveEventStr(eventSB.toString());
            LogUtils.e(KEY, "          " + eventSB.toString());
            eventSB.clear();
    }

    public static void get() {

    }


    //上传网络 同时清空文件
    public static void upload(Context context) {
        String s = EventFileUtil.readInfoFromFile();


        Call<ResponseBody> call = ServiceHelper.getInstance().
                getService(context, EventStatisticsService.class)
                .clickEventUpload(s);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(context) {
            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(Response response, String result) {
                // The file is cleared only on success. A failed upload keeps its contents for the
                // next attempt. Events saved after the read are written back after clearing.
                String current = EventFileUtil.readInfoFromFile();
                EventFileUtil.clearInfoForFile();
                // Example: the uploaded s is "a-" and the file now holds "a-b-", so "b-" is
                // written back; if the file no longer starts with s, nothing is restored.
                if (s != null && current != null && current.length() > s.length()
                        && current.startsWith(s)) {
                    EventFileUtil.saveEventStr(current.substring(s.length()));
                }
            }
        });
        LogUtils.e(KEY, "----------------" + s);


    }


}

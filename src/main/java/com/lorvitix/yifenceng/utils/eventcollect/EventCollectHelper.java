/*
 * Buffers tracked events as text in one static StrBuilder and moves the text to a file through
 * EventFileUtil.saveEventStr. That happens when the buffer reaches CAPACITY characters or on
 * appExit. upload posts the file's contents. On success it clears the file and then writes back
 * any part saved after the upload was read.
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

public class EventCollectHelper {

    private static final String KEY = "event_collect";
    /**
     * The check runs after appending, so the buffer may exceed this many characters by one event
     * before it is saved.
     */
    private static final long CAPACITY = 52428L;//缓存字符数上限
    /**
     * Shared by every static method here; save empties it after writing its contents out.
     */
    private static StrBuilder eventSB;

    static {
        eventSB = new StrBuilder();
    }

    public static void append(String event) {//记录
        eventSB.append(event);
        eventSB.append("&");
        // Whole seconds, so "page" at 1234567 ms is recorded as "page&1234-".
        eventSB.append(System.currentTimeMillis() / 1000);
        eventSB.append("-");
        if (eventSB.length() >= CAPACITY) {//超过上限存在文件中
            save();
        }
    }

    public static void appendEvent(String event) {//记录
        eventSB.append(event);
        // These entries carry no timestamp, only the "-" separator.
        eventSB.append("-");
        if (eventSB.length() >= CAPACITY) {//超过上限存在文件中
            save();
        }
    }

    public static void appendListEvent(String event, int position) {//记录
        eventSB.append(event);
        eventSB.append("-");
        LogUtils.d(KEY, "          " + event);
        if (eventSB.length() >= CAPACITY) {//超过上限存在文件中
            save();
        }
    }

    /**
     * The last entry has no trailing "-", and it is saved whatever the buffer length.
     */
    public static void appExit(String event) {
        eventSB.append(event);
        eventSB.append("&");
        eventSB.append(System.currentTimeMillis() / 1000);
        save();
    }

    public static void save() {
        EventFileUtil.saveEventStr(eventSB.toString());
        LogUtils.e(KEY, "          " + eventSB.toString());
        // Clearing after the write keeps the next save from repeating the same events.
        eventSB.clear();
    }

    public static void get() {
    }


    public static void upload(Context context) {
        // A snapshot taken at call time; only this text is sent.
        String eventStatisticsStr = EventFileUtil.readInfoFromFile();
        EventStatisticsService statisticsService = ServiceHelper.getInstance().getService(context, EventStatisticsService.class);
        Call<ResponseBody> call = statisticsService.clickEventUpload(eventStatisticsStr);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(context) {
            @Override
            public void onSuccess(Response response, String data) {
                // Re-read when the response arrives, to catch events saved after the snapshot.
                String current = EventFileUtil.readInfoFromFile();
                EventFileUtil.clearInfoForFile();//上传成功就清除文件，失败不清除不执行
                // Events saved after the read above were not uploaded, so they are written back.
                if (current != null && eventStatisticsStr != null
                        && current.length() > eventStatisticsStr.length()
                        && current.startsWith(eventStatisticsStr)) {
                    EventFileUtil.saveEventStr(current.substring(eventStatisticsStr.length()));
                }
            }

            @Override
            public void onFailure(int flag, String message) {
            }
        });
        LogUtils.e(KEY, "----------------" + eventStatisticsStr);
    }
}

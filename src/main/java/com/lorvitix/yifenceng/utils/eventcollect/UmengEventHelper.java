/*
 * Sends analytics events through MobclickAgent.onEvent. Each event first gets a "user" attribute,
 * set to teacher when the current user's type is 2 and to student otherwise. The event ID and
 * every attribute are then written to the debug log.
 */
package com.lorvitix.yifenceng.utils.eventcollect;

import android.content.Context;

import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengEventHelper {
    private static final String TEACHER = "teacher";
    private static final String STUDENT = "student";

    public static void onClickEvent(Context context, String eventID) {
        HashMap<String, String> map = new HashMap<>();
        UserInfoUtil util = new UserInfoUtil();
        // 用户类型 2 为教师
        if (util.getUserBean(context).getType() == 2) {
            map.put("user", TEACHER);
        } else {
            map.put("user", STUDENT);
        }
        MobclickAgent.onEvent(context, eventID, map);
        LogEvent(eventID, map);
    }

    /**
     * The caller's map is changed in place: any existing "user" entry is overwritten, and a null
     * map fails at map.put.
     */
    public static void onClickEvent(Context context, String eventID, HashMap<String, String> map) {
        UserInfoUtil util = new UserInfoUtil();
        if (util.getUserBean(context).getType() == 2) {
            map.put("user", TEACHER);
        } else {
            map.put("user", STUDENT);
        }
        MobclickAgent.onEvent(context, eventID, map);
        LogEvent(eventID, map);
    }

    private static void LogEvent(String eventID, HashMap<String, String> map) {
        LogUtils.d("UmengEventCollect----------------eventID------------" + eventID);
        // This check never triggers from the two callers. One builds its own map, and the other
        // has already called put on the map it was given.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                LogUtils.d("UmengEventCollect----------------eventType------------\n" + "key= " + entry.getKey() + " and value= " + entry.getValue());
            }
        }
    }


}

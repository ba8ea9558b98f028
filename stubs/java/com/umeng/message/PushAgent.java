/*
 * Stand-in for Umeng push's PushAgent (com.umeng.message): the real one registers the device
 * with Umeng's push servers under tags and an alias and shows the pushed notifications. No push
 * server is reachable here: the settings have nothing to act on, and tag and alias requests tell
 * their callbacks that nothing was registered; no notification ever arrives.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

public class PushAgent {

    private static PushAgent instance;

    private final TagManager tagManager = new TagManager();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setDebugMode(boolean debugMode) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void addExclusiveAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        callBack.onMessage(false, "no push service on this device");
    }
}

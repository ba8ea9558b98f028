/*
 * Stand-in for Umeng push's TagManager (com.umeng.message.tag): registers the device's push tags
 * with Umeng's push server. No push server is reachable here, so each request tells the callback
 * that the tags were not registered.
 */
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public void add(TCallBack callBack, String... tags) {
        callBack.onMessage(false, new ITagManager.Result("fail", "no push service on this device"));
    }
}

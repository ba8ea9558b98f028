/*
 * Starts the RongIM session with the stored user token and, only after the connection succeeds,
 * attaches the app's connection, receive, conversation and send listeners. A wrong token or other
 * connect error is only logged, and this path then sets no listeners.
 */
package com.lorvitix.yifenceng.chat.util;

import android.content.Context;

import com.lorvitix.yifenceng.chat.listener.MyConnectionStatusListener;
import com.lorvitix.yifenceng.chat.listener.MyConversationBehaviorListener;
import com.lorvitix.yifenceng.chat.listener.MyReceiveMessageListener;
import com.lorvitix.yifenceng.chat.listener.MySendMessageListener;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.UserPrefUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Connects RongIM as the logged-in user and registers the chat listeners.
 */
public class RongIMUtil {

    /**
     * Connects with the stored RongIM token; once connected the listeners are registered, so they
     * read the user who is logged in now.
     */
    public static void connect(final Context context) {
        RongIM.connect(UserPrefUtils.getRYTOKEN(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                LogUtils.e("RongIM connect: token incorrect");
            }

            @Override
            public void onSuccess(String userid) {
                registerListeners(context);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.e("RongIM connect: " + errorCode);
            }
        });
    }

    public static void registerListeners(Context context) {
        // The listeners get the application context, so they hold no reference to the calling
        // activity after it is gone.
        Context appContext = context.getApplicationContext();
        RongIM.setConnectionStatusListener(new MyConnectionStatusListener(appContext));
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener(appContext));
        RongIM.setConversationBehaviorListener(new MyConversationBehaviorListener());
        // The send listener is set on the RongIM instance rather than through a static setter like
        // the other three; it is the one that applies OnlineUtil's check.
        RongIM.getInstance().setSendMessageListener(new MySendMessageListener(appContext));
    }
}

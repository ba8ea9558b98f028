package com.lorvitix.yifenceng.chat.listener;

import android.content.Context;

import com.lorvitix.yifenceng.chat.rongmessage.bean.Extra;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.google.gson.Gson;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

/**
 * Records each sender's online status so MySendMessageListener can decide whether a student may
 * message that teacher.
 */
public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
    private Context mContext;
    private Gson gson;

    public MyReceiveMessageListener(Context context) {
        this.mContext = context;
        gson = new Gson();
    }

    @Override
    public boolean onReceived(Message message, int i) {
        if (message.getContent() instanceof InformationNotificationMessage) {
            try {
                Extra extra = gson.fromJson(((InformationNotificationMessage) message.getContent()).getExtra(), Extra.class);
                // The key is the sender id plus "status". If the extra is not JSON or parses to
                // null, the exception is thrown here inside the try and only logged.
                PreferencesUtils.putString(mContext, message.getSenderUserId() + "status", extra.getOnlineStatus());
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        return false;
    }


}

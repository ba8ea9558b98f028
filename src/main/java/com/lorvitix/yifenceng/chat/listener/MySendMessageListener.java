/*
 * Gates outgoing private chat messages on an online flag kept in preferences, and lets the user
 * switch that flag on. onSend stores the private chat's target id in a shared field, then inOnline
 * reads either the user's own "status" value or the target's "<id>status" value, depending on the
 * user type read at construction. When the check fails, a dialog is shown and the message is
 * replaced by null. The teacher dialog can set the own status to "1", announce it with a
 * StatusEvent and send it to the server through online(), which resets it to "0" if the request
 * fails.
 */
package com.lorvitix.yifenceng.chat.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.lorvitix.yifenceng.chat.conversation.bean.StatusEvent;
import com.lorvitix.yifenceng.chat.rongmessage.bean.ChangeStatus;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.IMService;
import com.lorvitix.yifenceng.utils.AppManager;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.lorvitix.yifenceng.view.CustomDialog;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MySendMessageListener implements RongIM.OnSendMessageListener {
    /**
     * Tag for this listener's debug log lines.
     */
    private String TAG = MySendMessageListener.class.getSimpleName();
    private Context context;
    /**
     * Id whose status is checked; it is null after the one-argument constructor and is overwritten
     * by every private message in onSend, so after a send it names the last private target.
     */
    private String teacher_id;
    /**
     * User type read once at construction; 2 selects the own-status check and the teacher dialog,
     * any other value the peer-status check and the student dialog.
     */
    private int type;

    public MySendMessageListener(Context context) {
        this(context, null);
    }

    public MySendMessageListener(Context context, String teacher_id) {
        this.context = context;
        this.teacher_id = teacher_id;
        LogUtils.e("json" + teacher_id);
        type = new UserInfoUtil().getUserBean(context).getType();
    }

    /**
     * 消息发送前监听器处理接口
     *
     * @param message 发送消息的实体
     * @return 处理后的消息实体.
     * 该方法在消息发送前回调,App 可以更新消息内容,然后返回给 SDK 发送,若 App 不对发送消息做更改则返回参数 message.
     * 如果返回 null ,则 SDK 不会发送此消息.
     */
    @Override
    public Message onSend(Message message) {
        // Discussion, group and system messages pass through unchanged; only private messages are
        // checked.
        Conversation.ConversationType mConversationType = message.getConversationType();
        if (mConversationType == Conversation.ConversationType.PRIVATE) {
            // Must run before inOnline, which reads teacher_id for users whose type is not 2.
            teacher_id = message.getTargetId();
            if (!inOnline()) {
                showDialog();
                // Returning null stops the SDK from sending this message; the dialog is the only
                // feedback.
                message = null;
            }
        } else if (mConversationType == Conversation.ConversationType.DISCUSSION) {

        } else if (mConversationType == Conversation.ConversationType.GROUP) {

        } else if ((mConversationType == Conversation.ConversationType.SYSTEM)) {

        }
        return message;
    }

    /**
     * 消息在 UI 展示后执行/自己的消息发出后执行,无论成功或失败均执行
     *
     * @param message               消息实体.
     * @param sentMessageErrorCode  发送消息失败的状态码,消息发送成功 SentMessageErrorCode 为 null.
     * @return 是否处理消息发送成功或失败之后的事件, true 走自己的处理方式,false 走融云默认处理方式.
     */
    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        if (message.getSentStatus() == Message.SentStatus.FAILED) {
            if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_CHATROOM)) {
                // 不在聊天室

            } else if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_DISCUSSION)) {
                // 不在讨论组

            } else if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_GROUP)) {
                // 不在群组

            } else if ((sentMessageErrorCode == RongIM.SentMessageErrorCode.REJECTED_BY_BLACKLIST)) {
                // 你在他的黑名单中
            }
        }
        // Logging only: the content type decides which field is printed.
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof TextMessage) {//文本消息
            TextMessage textMessage = (TextMessage) messageContent;
            LogUtils.d(TAG, "onSent-TextMessage:" + textMessage.getContent());
        } else if (messageContent instanceof ImageMessage) {//图片消息
            ImageMessage imageMessage = (ImageMessage) messageContent;
            LogUtils.d(TAG, "onSent-ImageMessage:" + imageMessage.getRemoteUri());
        } else if (messageContent instanceof VoiceMessage) {//语音消息
            VoiceMessage voiceMessage = (VoiceMessage) messageContent;
            LogUtils.d(TAG, "onSent-voiceMessage:" + voiceMessage.getUri().toString());
        } else if (messageContent instanceof RichContentMessage) {//图文消息
            RichContentMessage richContentMessage = (RichContentMessage) messageContent;
            LogUtils.d(TAG, "onSent-RichContentMessage:" + richContentMessage.getContent());
        } else {
            LogUtils.d(TAG, "onSent-其他消息，自己来判断处理");
        }

        return false;
    }

    public boolean inOnline() {
        String status;
        // Type 2 checks the user's own flag under "status"; other users check the peer's flag
        // under the peer id followed by "status", the key MyReceiveMessageListener writes from
        // notification extras.
        if (type == 2) {
            status = PreferencesUtils.getString(context, "status");
        } else {
            status = PreferencesUtils.getString(context, teacher_id + "status");
        }
        LogUtils.e("json_status---" + status + "---" + teacher_id);
        // Only the exact string "1" counts as online; null, empty, "0" or any other value such as
        // "2" gives false.
        return !TextUtils.isEmpty(status) && !status.equals("0") && status.equals("1");
    }

    public void showDialog() {
        if (type == 2) {
            showTeacherDialog();
        } else {
            showStudentDialog();
        }
    }

    public void showTeacherDialog() {
        // The dialog is attached to whatever activity AppManager reports as topmost at this
        // moment.
        CustomDialog.Builder builder = new CustomDialog.Builder(AppManager.getInstance().getTopActivity());
        builder.setMessage("给学生发消息需要开启在线辅导现在开启吗？");
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("立即开启",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The preference is written before online() because online() reads this
                        // value as the status to send; the StatusEvent tells other subscribers of
                        // the change.
                        PreferencesUtils.putString(context, "status", "1");
                        EventBus.getDefault().post(new StatusEvent("1"));
                        online();
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    public void showStudentDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(AppManager.getInstance().getTopActivity());
        builder.setMessage("老师暂时没有在线辅导您还不可以发送消息");
        // Removes the left button, so the student gets only the acknowledge button and cannot
        // switch anything on.
        builder.dismissLeftButton();
        builder.setPositiveButton("我知道了",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    private void online() {
        // Sends the stored own status, defaulting to "1" when unset, together with the constant
        // "2" as the first argument.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(AppManager.getInstance().getTopActivity(), IMService.class).setOnlineStatus("2", PreferencesUtils.getString(context, "status", "1"));
        HttpHelper.getInstance().post(call, new HttpCallback<ChangeStatus>(AppManager.getInstance().getTopActivity()) {
            @Override
            public void onSuccess(Response response, ChangeStatus data) {
                // A non-success response or a nonzero code is logged. Failures below are logged
                // too, and the request is not sent again automatically.
                if (!response.isSuccessful() || data.getCode() != 0) {
                    LogUtils.d(TAG, "online-setOnlineStatus not accepted");
                }
            }

            // On a request failure the local flag is rolled back to "0" and announced, so this
            // user's next private send shows the teacher dialog again.
            @Override
            public void onFailure(int code, String message) {
                LogUtils.d(TAG, "online-setOnlineStatus failed:" + code + " " + message);
                PreferencesUtils.putString(context, "status", "0");
                EventBus.getDefault().post(new StatusEvent("0"));
            }
        });
    }
}

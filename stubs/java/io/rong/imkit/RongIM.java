// Stand-in for RongCloud IM's io.rong.imkit.RongIM: the kit over the in-process message store
// (io.rong.imlib.RongIMClient); no IM server. It runs the app's listeners around sending, uploads the
// pictures it sends to the file storage of this machine (the server stand-in on the port of the
// setting yifenceng.port), and starts the app's conversation screen by its URI,
// rong://<package>/conversation/<type>?targetId=..&title=..
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.UUID;

public class RongIM {

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);
    }

    public interface OnSendMessageListener {
        /**
         * @return the message to send, or null to send nothing
         */
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public enum SentMessageErrorCode {
        NOT_IN_DISCUSSION, NOT_IN_GROUP, NOT_IN_CHATROOM, REJECTED_BY_BLACKLIST
    }

    private static final RongIM INSTANCE = new RongIM();
    private static ConversationBehaviorListener behaviorListener;
    private static Context appContext;
    private OnSendMessageListener sendMessageListener;

    /** The store lives in this process; the context reads the pictures that are sent. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        behaviorListener = listener;
    }

    /**
     * The listener that the conversation screens ask first about taps on a message.
     */
    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return behaviorListener;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetGroupId, title);
    }

    /**
     * Opens the app's activity that filters the conversation URI; the title is kept as the
     * target's name when none is known yet.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        RongIMClient client = RongIMClient.getInstance();
        client.putName(type, targetId, title, false);
        if (type == Conversation.ConversationType.GROUP || type == Conversation.ConversationType.DISCUSSION) {
            client.joinGroup(targetId);
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Sends through the send listener: what its onSend returns is stored, and onSent follows.
     */
    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        final Message toSend = sendMessageListener == null ? message : sendMessageListener.onSend(message);
        if (toSend == null) {
            return;
        }
        RongIMClient.getInstance().sendMessage(toSend, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (sendMessageListener != null) {
                    sendMessageListener.onSent(message, null);
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                message.setSentStatus(Message.SentStatus.FAILED);
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }
        });
    }

    /**
     * Sends a picture: a picture not uploaded yet (no remote URI) is first uploaded on a worker
     * thread and gets the URI the storage serves it at; a forwarded one is sent as it is.
     */
    public void sendImageMessage(final Conversation.ConversationType type, final String targetId, final MessageContent content,
                                 final String pushContent, final String pushData, final RongIMClient.SendImageMessageCallback callback) {
        if (!(content instanceof ImageMessage) || ((ImageMessage) content).getRemoteUri() != null) {
            sendUploaded(type, targetId, content, pushContent, pushData, callback);
            return;
        }
        final ImageMessage image = (ImageMessage) content;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Uri remote = upload(image.getLocalUri());
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (remote == null) {
                            callback.onError(Message.obtain(targetId, type, content), RongIMClient.ErrorCode.UNKNOWN);
                            return;
                        }
                        image.setRemoteUri(remote);
                        sendUploaded(type, targetId, content, pushContent, pushData, callback);
                    }
                });
            }
        }).start();
    }

    /** PUTs the picture to the storage; the URI it is served at, or null if it could not be read or stored. */
    private static Uri upload(Uri local) {
        String path = local.getPath();
        String name = UUID.randomUUID() + (path != null && path.lastIndexOf('.') > path.lastIndexOf('/') ? path.substring(path.lastIndexOf('.')) : ".jpg");
        String url = "http://localhost:" + System.getProperty("yifenceng.port", "18080") + "/rong-images/" + name;
        try (InputStream in = appContext.getContentResolver().openInputStream(local)) {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setRequestMethod("PUT");
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return http.getResponseCode() == 200 ? Uri.parse(url) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void sendUploaded(Conversation.ConversationType type, String targetId, MessageContent content,
                              String pushContent, String pushData, final RongIMClient.SendImageMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                callback.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                // This stub calls onProgress only once, with 100, after the message is stored,
                // whereas RongCloud's kit reports upload progress step by step while the picture
                // is being sent.
                callback.onProgress(message, 100);
                callback.onSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                callback.onError(message, errorCode);
            }
        });
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getLatestMessages(type, targetId, count, callback);
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }

    public void getDiscussion(String discussionId, RongIMClient.ResultCallback<Discussion> callback) {
        RongIMClient.getInstance().getDiscussion(discussionId, callback);
    }

    public void addMemberToDiscussion(String discussionId, List<String> userIdList, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().addMemberToDiscussion(discussionId, userIdList, callback);
    }

    public void removeMemberFromDiscussion(String discussionId, String userId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().removeMemberFromDiscussion(discussionId, userId, callback);
    }

    public void setDiscussionName(String discussionId, String name, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().setDiscussionName(discussionId, name, callback);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongIMClient.getInstance().putName(Conversation.ConversationType.PRIVATE, userInfo.getUserId(), userInfo.getName(), true);
    }

    public void refreshGroupInfoCache(Group group) {
        RongIMClient.getInstance().putName(Conversation.ConversationType.GROUP, group.getId(), group.getName(), true);
    }
}

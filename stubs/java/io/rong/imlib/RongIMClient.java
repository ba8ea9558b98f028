// Stand-in for RongCloud IM's io.rong.imlib.RongIMClient: an in-process message store; no server.
// All users of this JVM share it, so a message that one user sends shows in the receiver's
// conversations once the receiver connects. connect takes the ryToken that the backend's login
// answers: a JSON object {"userId": "<uid>", "name": "<name>", "groups": {"<group id>": "<name>"}}
// (the user and the groups the backend registered the user in), or else the user id itself.
// Like the IM server it keeps one connection a user: when the user connected here connects from
// another device (connectOtherDevice), this device is put offline (KICKED_OFFLINE_BY_OTHER_CLIENT).
package io.rong.imlib;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIMClient {

    public enum ErrorCode {
        NOT_CONNECTED, UNKNOWN
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public static abstract class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface OnReceiveMessageListener {
        /**
         * @param left how many more messages this delivery hands over after this one
         */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1), CONNECTED(0), KICKED_OFFLINE_BY_OTHER_CLIENT(3);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    /**
     * What the store keeps per user: the groups, the messages deleted, and how far the user has
     * read each conversation and received messages.
     */
    private static class UserState {
        final Set<String> groups = new HashSet<String>();
        final Set<Integer> deleted = new HashSet<Integer>();
        final Map<String, Integer> readUpTo = new HashMap<String, Integer>();
        int receivedUpTo;
    }

    private static class Token {
        String userId;
        String name;
        Map<String, String> groups;
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static OnReceiveMessageListener receiveListener;
    private static ConnectionStatusListener statusListener;

    /**
     * Every message as sent: the target is the receiving user or the group.
     */
    private final List<Message> messages = new ArrayList<Message>();
    private final Map<String, UserState> users = new HashMap<String, UserState>();
    private final Map<String, String> userNames = new HashMap<String, String>();
    private final Map<String, String> groupNames = new HashMap<String, String>();
    private String currentUserId;
    private int lastMessageId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /**
     * Connects as the token's user, then hands the messages that reached the user since the last
     * connection to the receive listener.
     */
    public static void connect(String token, ConnectCallback callback) {
        Token parsed = parse(token);
        if (parsed == null || TextUtils.isEmpty(parsed.userId)) {
            callback.onTokenIncorrect();
            return;
        }
        RongIMClient client = INSTANCE;
        client.currentUserId = parsed.userId;
        UserState state = client.state();
        if (parsed.name != null) {
            client.userNames.put(parsed.userId, parsed.name);
        }
        if (parsed.groups != null) {
            state.groups.addAll(parsed.groups.keySet());
            client.groupNames.putAll(parsed.groups);
        }
        if (statusListener != null) {
            statusListener.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        }
        callback.onSuccess(parsed.userId);
        List<Message> missed = new ArrayList<Message>();
        for (Message message : client.visibleMessages()) {
            if (message.getMessageId() > state.receivedUpTo && !parsed.userId.equals(message.getSenderUserId())) {
                missed.add(message);
            }
        }
        state.receivedUpTo = client.lastMessageId;
        for (int i = 0; i < missed.size(); i++) {
            if (receiveListener != null) {
                receiveListener.onReceived(missed.get(i), missed.size() - 1 - i);
            }
        }
    }

    /**
     * Another device connects with the token, as the IM server sees it. If the token's user is the
     * one connected here, this connection ends and its status listener hears
     * KICKED_OFFLINE_BY_OTHER_CLIENT.
     */
    public static void connectOtherDevice(String token) {
        Token parsed = parse(token);
        if (parsed != null && parsed.userId != null && parsed.userId.equals(INSTANCE.currentUserId)) {
            INSTANCE.currentUserId = null;
            if (statusListener != null) {
                statusListener.onChanged(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
            }
        }
    }

    private static Token parse(String token) {
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        if (!token.trim().startsWith("{")) {
            Token plain = new Token();
            plain.userId = token;
            return plain;
        }
        try {
            return new Gson().fromJson(token, Token.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * Stores the message as sent by the connected user and posts it on the kit's event bus.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (currentUserId == null) {
            if (callback != null) {
                callback.onError(message, ErrorCode.NOT_CONNECTED);
            }
            return;
        }
        message.setSenderUserId(currentUserId);
        message.setMessageId(++lastMessageId);
        if (callback != null) {
            callback.onAttached(message);
        }
        if (isGroup(message.getConversationType())) {
            state().groups.add(message.getTargetId());
        }
        message.setSentStatus(Message.SentStatus.SENT);
        messages.add(message);
        if (callback != null) {
            callback.onSuccess(message);
        }
        EventBus.getDefault().post(message);
    }

    /**
     * The conversation's latest messages, newest first.
     */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        if (notConnected(callback)) {
            return;
        }
        List<Message> all = visibleMessages();
        List<Message> latest = new ArrayList<Message>();
        for (int i = all.size() - 1; i >= 0 && latest.size() < count; i--) {
            Message message = all.get(i);
            if (message.getConversationType() == type && message.getTargetId().equals(targetId)) {
                latest.add(message);
            }
        }
        callback.onSuccess(latest);
    }

    /**
     * Deletes the messages for the connected user only, like a local message database.
     */
    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        if (notConnected(callback)) {
            return;
        }
        for (int id : messageIds) {
            state().deleted.add(id);
        }
        callback.onSuccess(true);
        for (Message message : messages) {
            for (int id : messageIds) {
                if (message.getMessageId() == id) {
                    EventBus.getDefault().post(message);
                }
            }
        }
    }

    /**
     * The connected user's conversations, the one with the newest message first.
     */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        if (notConnected(callback)) {
            return;
        }
        Map<String, Message> latest = new LinkedHashMap<String, Message>();
        Map<String, Integer> unread = new HashMap<String, Integer>();
        for (Message message : visibleMessages()) {
            String key = key(message.getConversationType(), message.getTargetId());
            latest.remove(key);
            latest.put(key, message);
            if (isUnread(message)) {
                unread.put(key, unread.containsKey(key) ? unread.get(key) + 1 : 1);
            }
        }
        List<Conversation> conversations = new ArrayList<Conversation>();
        for (Map.Entry<String, Message> entry : latest.entrySet()) {
            Message message = entry.getValue();
            Integer count = unread.get(entry.getKey());
            conversations.add(0, new Conversation(message.getConversationType(), message.getTargetId(),
                    getName(message.getConversationType(), message.getTargetId()), count == null ? 0 : count, message));
        }
        callback.onSuccess(conversations);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        if (notConnected(callback)) {
            return;
        }
        int count = 0;
        for (Message message : visibleMessages()) {
            if (isUnread(message)) {
                count++;
            }
        }
        callback.onSuccess(count);
    }

    /**
     * Marks every message of the conversation read for the connected user.
     */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        if (currentUserId != null) {
            state().readUpTo.put(key(type, targetId), lastMessageId);
        }
    }

    /**
     * The message as the connected user sees it, or null when it is none of theirs.
     */
    public Message getMessage(int messageId) {
        for (Message message : messages) {
            if (message.getMessageId() == messageId) {
                return currentUserId == null ? null : view(message);
            }
        }
        return null;
    }

    /**
     * Makes the connected user a member of the group (the user opened its conversation).
     */
    public void joinGroup(String groupId) {
        if (currentUserId != null) {
            state().groups.add(groupId);
        }
    }

    /**
     * A group chat with its members: the users who have it among their groups.
     */
    public void getDiscussion(String discussionId, ResultCallback<Discussion> callback) {
        if (notConnected(callback)) {
            return;
        }
        List<String> members = new ArrayList<String>();
        for (Map.Entry<String, UserState> entry : users.entrySet()) {
            if (entry.getValue().groups.contains(discussionId)) {
                members.add(entry.getKey());
            }
        }
        callback.onSuccess(new Discussion(discussionId, getName(Conversation.ConversationType.GROUP, discussionId), members));
    }

    public void addMemberToDiscussion(String discussionId, List<String> userIdList, OperationCallback callback) {
        for (String userId : userIdList) {
            stateOf(userId).groups.add(discussionId);
        }
        callback.onSuccess();
    }

    public void removeMemberFromDiscussion(String discussionId, String userId, OperationCallback callback) {
        stateOf(userId).groups.remove(discussionId);
        callback.onSuccess();
    }

    public void setDiscussionName(String discussionId, String name, OperationCallback callback) {
        putName(Conversation.ConversationType.GROUP, discussionId, name, true);
        callback.onSuccess();
    }

    /**
     * The name shown for a user or a group: the last one known, else the id.
     */
    public String getName(Conversation.ConversationType type, String id) {
        String name = (isGroup(type) ? groupNames : userNames).get(id);
        return TextUtils.isEmpty(name) ? id : name;
    }

    /**
     * Keeps a user's or a group's name; with replace false a name already known stays.
     */
    public void putName(Conversation.ConversationType type, String id, String name, boolean replace) {
        Map<String, String> names = isGroup(type) ? groupNames : userNames;
        if (id != null && name != null && (replace || !names.containsKey(id))) {
            names.put(id, name);
        }
    }

    private UserState state() {
        return stateOf(currentUserId);
    }

    private UserState stateOf(String userId) {
        UserState state = users.get(userId);
        if (state == null) {
            state = new UserState();
            users.put(userId, state);
        }
        return state;
    }

    private boolean notConnected(ResultCallback<?> callback) {
        if (currentUserId == null) {
            callback.onError(ErrorCode.NOT_CONNECTED);
        }
        return currentUserId == null;
    }

    private static boolean isGroup(Conversation.ConversationType type) {
        return type == Conversation.ConversationType.GROUP || type == Conversation.ConversationType.DISCUSSION;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    private boolean isUnread(Message message) {
        Integer readUpTo = state().readUpTo.get(key(message.getConversationType(), message.getTargetId()));
        return !currentUserId.equals(message.getSenderUserId()) && (readUpTo == null || message.getMessageId() > readUpTo);
    }

    /**
     * The message as the connected user sees it (a private message's target is the other user),
     * or null when it is none of theirs or they deleted it.
     */
    private Message view(Message message) {
        if (state().deleted.contains(message.getMessageId())) {
            return null;
        }
        if (isGroup(message.getConversationType())) {
            return state().groups.contains(message.getTargetId()) ? message : null;
        }
        if (currentUserId.equals(message.getSenderUserId())) {
            return message;
        }
        return currentUserId.equals(message.getTargetId()) ? message.copyFor(message.getSenderUserId()) : null;
    }

    private List<Message> visibleMessages() {
        List<Message> visible = new ArrayList<Message>();
        for (Message message : messages) {
            Message seen = view(message);
            if (seen != null) {
                visible.add(seen);
            }
        }
        return visible;
    }
}

// Stand-in for RongCloud IM's io.rong.imlib.model.Message: one message of the in-process store
// (io.rong.imlib.RongIMClient) as one user sees it; no server.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.RongIMClient;

public class Message implements Parcelable {

    public enum SentStatus {
        SENDING, FAILED, SENT
    }

    private int messageId;
    private Conversation.ConversationType conversationType;
    /**
     * The other user (private chat) or the group, as seen by the user who reads the message.
     */
    private String targetId;
    private String senderUserId;
    private MessageContent content;
    private SentStatus sentStatus = SentStatus.SENDING;

    public static Message obtain(String targetId, Conversation.ConversationType conversationType, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = conversationType;
        message.content = content;
        return message;
    }

    /**
     * A copy of this message with another target id (the same message seen by its receiver).
     */
    public Message copyFor(String targetId) {
        Message message = obtain(targetId, conversationType, content);
        message.messageId = messageId;
        message.senderUserId = senderUserId;
        message.sentStatus = sentStatus;
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public MessageContent getContent() {
        return content;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the id travels: the store is in this process, so the reader looks the message up again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageId);
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return RongIMClient.getInstance().getMessage(source.readInt());
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}

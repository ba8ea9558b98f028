/*
 * Carries the server's answer when a teacher's online-tutoring status is read: a numeric code and
 * a nested data object whose conversation string holds the status itself.
 */
package com.lorvitix.yifenceng.chat.rongmessage.bean;

/**
 * Answer of notify/api/teacherConversationOperation with dataType 1: a teacher's online-tutoring
 * status, "1" on and "0" off.
 */
public class OnlineStatus {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as text; callers compare it with "1", so any other value counts as off.
         */
        private String conversation;

        public String getConversation() {
            return conversation;
        }

        public void setConversation(String conversation) {
            this.conversation = conversation;
        }
    }
}

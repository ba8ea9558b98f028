package com.lorvitix.yifenceng.chat.rongmessage.bean;

/**
 * The JSON extra of an information notification message: the sender's online-tutoring status.
 */
public class Extra {

    private String onlineStatus;

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
}

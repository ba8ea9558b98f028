// Stand-in for RongCloud IM's io.rong.message.InformationNotificationMessage: a notice shown in a
// conversation of the in-process store, with an optional extra string; no server.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class InformationNotificationMessage extends MessageContent {

    private String message;
    private String extra;

    public static InformationNotificationMessage obtain(String message) {
        InformationNotificationMessage notification = new InformationNotificationMessage();
        notification.message = message;
        return notification;
    }

    public String getMessage() {
        return message;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String toDisplayText() {
        return message;
    }
}

// Stand-in for RongCloud IM's io.rong.message.TextMessage: a text message of the in-process store;
// no server.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {

    private String content;

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toDisplayText() {
        return content;
    }
}

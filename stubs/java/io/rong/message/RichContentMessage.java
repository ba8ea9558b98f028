// Stand-in for RongCloud IM's io.rong.message.RichContentMessage: a picture-and-text message of the
// in-process store; no server. Nothing in the app sends one.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class RichContentMessage extends MessageContent {

    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public String toDisplayText() {
        return content;
    }
}

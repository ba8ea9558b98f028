// Stand-in for RongCloud IM's io.rong.imlib.model.MessageContent: the body of a message of the
// in-process store; no server.
package io.rong.imlib.model;

public abstract class MessageContent {

    /**
     * The text that the stand-in's conversation screens show for this content.
     */
    public abstract String toDisplayText();
}

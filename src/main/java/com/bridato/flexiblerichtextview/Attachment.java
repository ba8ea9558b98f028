/*
 * Base type for attachments: subclasses supply the image flag, the text and an ID, and getUrl
 * returns an empty string unless a subclass overrides it.
 */
package com.bridato.flexiblerichtextview;

public abstract class Attachment {
    abstract public boolean isImage();
    public String getUrl() {
        return "";
    }
    abstract public String getText();
    abstract public String getAttachmentId();
}

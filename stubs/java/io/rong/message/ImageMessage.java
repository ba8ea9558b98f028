// Stand-in for RongCloud IM's io.rong.message.ImageMessage: a picture message of the in-process
// store; the kit (io.rong.imkit.RongIM.sendImageMessage) uploads the local picture to the file
// storage and sets the remote URI it is served at.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {

    // Kept as strings, so that the message serializes with Gson.
    private String localUri;
    private String remoteUri;

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.localUri = localUri == null ? null : localUri.toString();
        return message;
    }

    public Uri getLocalUri() {
        return localUri == null ? null : Uri.parse(localUri);
    }

    public Uri getRemoteUri() {
        return remoteUri == null ? null : Uri.parse(remoteUri);
    }

    public void setRemoteUri(Uri uri) {
        remoteUri = uri == null ? null : uri.toString();
    }

    @Override
    public String toDisplayText() {
        return "[图片]";
    }
}

// Stand-in for RongCloud IM's io.rong.message.ImageMessage: a picture message of the in-process
// store; no server, so nothing is uploaded and the remote URI is the local one.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {

    // Kept as strings, so that the message serializes with Gson.
    private String localUri;

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.localUri = localUri == null ? null : localUri.toString();
        return message;
    }

    public Uri getLocalUri() {
        return localUri == null ? null : Uri.parse(localUri);
    }

    public Uri getRemoteUri() {
        return getLocalUri();
    }

    @Override
    public String toDisplayText() {
        return "[图片]";
    }
}

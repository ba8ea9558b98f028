// Stand-in for RongCloud IM's io.rong.message.VoiceMessage: a voice message of the in-process store;
// no server. Nothing in the app records one.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class VoiceMessage extends MessageContent {

    private String uri;

    public Uri getUri() {
        return uri == null ? null : Uri.parse(uri);
    }

    @Override
    public String toDisplayText() {
        return "[语音]";
    }
}

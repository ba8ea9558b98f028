// Stand-in for RongCloud IM's io.rong.imlib.IRongCallback: the send callback of the in-process
// message store; no server.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}

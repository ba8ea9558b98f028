/*
 * Handles clicks and long clicks on chat messages, acting only on image messages and returning
 * false for portraits, links and all other content. A click loads recent history of the same
 * conversation and collects every image in it into two parallel lists of local and remote URIs. It
 * then finds the clicked image's index and opens the picture viewer once storage permission is
 * granted. A long click shows a three-item menu whose index picks forwarding to a contact screen,
 * downloading the remote image, or deleting the message.
 */
package com.lorvitix.yifenceng.chat.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.chat.contact.view.ContactsActivity;
import com.lorvitix.yifenceng.chat.pictureedit.ChatEditPicActivity;
import com.lorvitix.yifenceng.dialog.alertview.AlertView;
import com.lorvitix.yifenceng.dialog.alertview.OnItemClickListener;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ProgressCallback;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.permission.PermissionCallback;
import com.lorvitix.yifenceng.utils.permission.PermissionConfig;
import com.lorvitix.yifenceng.utils.permission.PermissionHelper;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * Returning true from a callback tells the RongIM kit the event was handled here; returning false
 * keeps the kit's default behavior.
 */
public class MyConversationBehaviorListener implements RongIM.ConversationBehaviorListener {


    /**
     * Portrait clicks are not handled here, so false leaves them to the SDK.
     */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onMessageClick(final Context context, View view, final Message message) {
        if (message.getContent() instanceof ImageMessage) {
            // Asks for up to 1000 of the latest messages of the clicked message's conversation, so
            // the viewer only sees images inside that window; the method returns true before this
            // result arrives.
            RongIM.getInstance().getLatestMessages(message.getConversationType(), message.getTargetId(), 1000, new RongIMClient.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> messages) {
                    LogUtils.e("message" + new Gson().toJson(messages));
                    LogUtils.e("message:-------size----" + messages.size());
                    // uris and urls are filled in the same loop step, so index i in both lists
                    // refers to the same image message.
                    final List<Uri> uris = new ArrayList<Uri>();
                    final List<Uri> urls = new ArrayList<Uri>();
                    // position stays 0 if the clicked message is not among the fetched messages,
                    // so the viewer then opens on the first image.
                    int position = 0;
                    int temp = 0;
                    // Reverses the returned list in place before indexing, so position and both
                    // lists follow the reversed order.
                    Collections.reverse(messages);
                    for (Message data : messages) {

                        if (data.getContent() instanceof ImageMessage) {
                            temp++;
                            uris.add(((ImageMessage) data.getContent()).getLocalUri());

                            // temp counts images seen so far, so temp - 1 is the zero-based index;
                            // for example [text, image A, image B clicked, text, image C] gives
                            // temp 2 at B, so position = 1 and the lists hold A, B, C.
                            if (data.getMessageId() == message.getMessageId())
                                position = temp - 1;

                            urls.add(((ImageMessage) data.getContent()).getRemoteUri());
                            LogUtils.e("message---------url----" + ((ImageMessage) data.getContent()).getRemoteUri());
                        }
                    }

                    // Copied into a final local because the anonymous callback below can only
                    // capture effectively final variables.
                    final int finalPosition = position;
                    // The viewer is opened only from onSuccess, after the STORAGE permission check
                    // passes.
                    PermissionHelper.getInstance().checkPermission(context, new
                            PermissionCallback() {
                                @Override
                                public void onSuccess() {
                                    // The raw ArrayList casts satisfy putParcelableArrayListExtra;
                                    // Uri is Parcelable and both lists were created as ArrayList.
                                    context.startActivity(new Intent(context, ChatEditPicActivity.class).putExtra("position", finalPosition).putExtra("message", message)
                                            .putParcelableArrayListExtra("urls", (ArrayList) urls)
                                            .putParcelableArrayListExtra("uris", (ArrayList) uris));
                                }

                                @Override
                                public void onFail() {

                                }

                                @Override
                                public void onDenyItem(String perminssion, int i) {

                                }

                                @Override
                                public void onGuaranteeItem(String perminssion, int i) {

                                }

                            }, PermissionConfig.STORAGE);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
            // Consumes the click at once for any image message, even if loading history later
            // reaches onError.
            return true;
        }
        return false;
    }

    @Override
    public boolean onMessageLongClick(final Context context, View view, final Message message) {
        // The labels mean forward, save and delete; their array order defines the position values
        // handled in the switch below.
        String[] data = {"转发", "保存", "删除"};
        if (message.getContent() instanceof ImageMessage) {
            AlertView alertView = new AlertView(null, null, null, null, data, context, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            // Forwarding hands the whole Message to the contact screen as an
                            // extra.
                            context.startActivity(new Intent(context, ContactsActivity.class).putExtra("message", message));
                            break;
                        case 1:
                            // Without a remote URI there is nothing to download, so a "save
                            // failed" toast is shown and the switch is left early.
                            if (((ImageMessage) message.getContent()).getRemoteUri() == null) {
                                ToastUtil.show(context, "保存失败");
                                break;
                            }
                            HttpHelper.getInstance().downloadPic(context, ((ImageMessage) message.getContent()).getRemoteUri().toString(), new ProgressCallback<File>(context) {
                                @Override
                                public void onProgress(long total, long current) {

                                }

                                @Override
                                public void onFailure(int code, String error) {
                                    ToastUtil.show(context, "保存失败");
                                }

                                // A file that already exists is only logged, with no toast.
                                @Override
                                public void onExist(File data) {
                                    LogUtils.e("path---exist---" + data.getAbsolutePath());
                                }

                                @Override
                                public void onSuccess(Response response, File data) {
                                    LogUtils.e("path------" + data.getAbsolutePath());
                                    ToastUtil.show(context, "保存成功");
                                }
                            });
                            break;
                        case 2:
                            // Deletes this single message by its local message id; success is
                            // silent and only an error shows a toast.
                            RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    ToastUtil.show(context, "删除失败");
                                }
                            });
                            break;
                    }
                }
            });
            alertView.setCancelable(true);
            alertView.show();
            return true;
        }
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        return false;
    }

}

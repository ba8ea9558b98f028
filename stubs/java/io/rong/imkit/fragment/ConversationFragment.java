// Stand-in for RongCloud IM's io.rong.imkit.fragment.ConversationFragment: one conversation of the
// in-process message store (io.rong.imlib.RongIMClient) in a plain list, one line a message, with
// a text input, a send button and a picture button that asks the gallery for a picture and sends it;
// no server. A tap and a long press on a message go to the registered conversation behaviour
// listener. Views are built in code: the list is android.R.id.list, the input android.R.id.edit,
// the send button android.R.id.button1 and the picture button android.R.id.button2.
package io.rong.imkit.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {

    private static final int REQUEST_PICTURE = 1;

    private Conversation.ConversationType type;
    private String targetId;
    private ArrayAdapter<String> adapter;
    private final List<Message> messages = new ArrayList<Message>();

    /**
     * Shows the conversation that the URI names: rong://<package>/conversation/<type>?targetId=..
     */
    public void setUri(Uri uri) {
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                if (listener != null) {
                    // The boolean that onMessageClick returns is ignored in this stub, which has
                    // no click handling of its own; in RongCloud's kit, a false result lets the
                    // kit's default handling of the tapped message run.
                    listener.onMessageClick(getActivity(), view, messages.get(position));
                }
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                // When no listener is set, or the listener returns false, this stub does nothing
                // more with the long press, unlike RongCloud's kit, which then shows its own
                // long-press menu for the message.
                return listener != null && listener.onMessageLongClick(getActivity(), view, messages.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        final EditText input = new EditText(context);
        input.setId(android.R.id.edit);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (TextUtils.isEmpty(text) || type == null) {
                    return;
                }
                RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null,
                        new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(Message message) {
                            }

                            @Override
                            public void onSuccess(Message message) {
                                input.setText("");
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            }
                        });
            }
        });
        bar.addView(send);
        Button picture = new Button(context);
        picture.setId(android.R.id.button2);
        picture.setText("图片");
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICTURE);
            }
        });
        bar.addView(picture);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refresh();
        return root;
    }

    /**
     * The gallery's picture is sent as an ImageMessage (the kit uploads it first).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null || type == null) {
            return;
        }
        RongIM.getInstance().sendImageMessage(type, targetId, ImageMessage.obtain(data.getData(), data.getData()), null, null,
                new RongIMClient.SendImageMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onProgress(Message message, int progress) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        refresh();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * A message was stored or deleted.
     */
    public void onEventMainThread(Message message) {
        refresh();
    }

    /**
     * Reloads the messages, oldest first, and marks them read.
     */
    private void refresh() {
        if (adapter == null || type == null) {
            return;
        }
        final RongIMClient client = RongIMClient.getInstance();
        client.clearMessagesUnreadStatus(type, targetId);
        client.getLatestMessages(type, targetId, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> latest) {
                Collections.reverse(latest);
                messages.clear();
                messages.addAll(latest);
                adapter.clear();
                for (Message message : latest) {
                    String sender = message.getSenderUserId().equals(client.getCurrentUserId())
                            ? "我" : client.getName(Conversation.ConversationType.PRIVATE, message.getSenderUserId());
                    adapter.add(sender + "：" + message.getContent().toDisplayText());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}

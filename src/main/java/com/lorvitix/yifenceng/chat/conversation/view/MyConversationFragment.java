package com.lorvitix.yifenceng.chat.conversation.view;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * The conversation of ConversationActivity, declared in its layout under R.id.conversation; the
 * activity hands it the conversation URI through setUri.
 */
public class MyConversationFragment extends ConversationFragment {
}

/*
 * Sends each group-detail click through EventAspect. onClick packs this listener, the view and a
 * fresh join point into a GroupDetailClickListenerClosure for logClickEvent. onClickBody, which
 * only that closure calls, does the navigation.
 */
package com.lorvitix.yifenceng.chat;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.chat.contact.view.DiscussDetailActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handler for the group toolbar's "详情" button; opens DiscussDetailActivity with the
 * conversation's URI, which names the group.
 */
class GroupDetailClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        Factory factory = new Factory("ConversationActivity.java", GroupDetailClickListener.class);
        // Created once for the class and shared by all instances, while a new JoinPoint is built
        // for each click.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.GroupDetailClickListener",
                "android.view.View", "v", "", "void"), 95);
    }

    final ConversationActivity outer;

    GroupDetailClickListener(ConversationActivity outer) {
        this.outer = outer;
    }

    /**
     * The real click action, reached through GroupDetailClickListenerClosure.run.
     */
    static final void onClickBody(GroupDetailClickListener listener, View v, JoinPoint point) {
        // Passes ConversationActivity's own incoming data URI through as is, so the detail screen
        // sees the same targetId and title query parameters.
        listener.outer.startActivity(new Intent(listener.outer, DiscussDetailActivity.class).setData(listener.outer.getIntent().getData()));
    }

    // 点击先交给 EventAspect 记录，再执行实际操作
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The order listener, view, join point must match the casts in
            // GroupDetailClickListenerClosure.run.
            Object[] args = {this, v, point};
            aspect.logClickEvent(new GroupDetailClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable unchanged without wrapping it. The cast to T is unchecked and never
     * enforced, so checked exceptions can pass through onClick.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles the conversation toolbar's back button. Each click becomes a join point and a closure
 * that are passed to EventAspect.logClickEvent. Closing the activity happens only in onClickBody,
 * which the closure's run calls.
 */
package com.lorvitix.yifenceng.chat;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConversationBackClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        Factory factory = new Factory("ConversationActivity.java", ConversationBackClickListener.class);
        // Created once for the class, while onClick builds a fresh JoinPoint per click that
        // carries the listener and the clicked view.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.ConversationBackClickListener",
                "android.view.View", "v", "", "void"), 115);
    }

    final ConversationActivity outer;

    ConversationBackClickListener(ConversationActivity outer) {
        this.outer = outer;
    }

    /**
     * The real click action, reached through ConversationBackClickListenerClosure.run.
     */
    static final void onClickBody(ConversationBackClickListener listener, View v, JoinPoint point) {
        listener.outer.finish();
    }

    // 点击先交给 EventAspect 记录，再执行实际操作
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The order listener, view, join point must match the casts in
            // ConversationBackClickListenerClosure.run, or that call fails with
            // ClassCastException.
            Object[] args = {this, v, point};
            aspect.logClickEvent(new ConversationBackClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Lets any Throwable, checked ones included, leave onClick unchanged even though onClick
     * declares none. The unchecked cast to T is never enforced, and the call site's "throw" only
     * satisfies the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Click listener that finishes AllStudentChatActivity, with each click routed through
 * EventAspect's around advice. A static join-point description is built once, when the class
 * loads. Each onClick packs the listener, the view and a fresh join point into a BackClickClosure,
 * and that closure's run calls handleClick.
 */
package com.lorvitix.yifenceng.chat;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final AllStudentChatActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AllStudentChatActivity.java", BackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.BackClickListener",
                "android.view.View", "v", "", "void"), 95);
    }

    BackClickListener(AllStudentChatActivity activity) {
        this.activity = activity;
    }

    /**
     * Holds the actual click behavior; the point argument is accepted but not read.
     */
    static final void handleClick(BackClickListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }

    // The click body runs through EventAspect, which logs the event.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] state = {this, v, point};
            // The state array order of listener, view, join point must match the indexes that
            // BackClickClosure.run casts back.
            aspect.logClickEvent(new BackClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Casting to the unchecked type variable lets any Throwable, checked or not, leave onClick
     * unwrapped. The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

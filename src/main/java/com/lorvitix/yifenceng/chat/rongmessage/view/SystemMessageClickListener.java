/*
 * Opens SystemMessageActivity from RongIMMessageFragment on a tap. onClick turns the tap into a
 * JoinPoint and wraps it, the listener and the view in a SystemMessageClickClosure. That closure
 * is passed to EventAspect.logClickEvent, and onClickBody starts the activity only when the advice
 * runs it. This body appends no event code and leaves the popup alone.
 */
package com.lorvitix.yifenceng.chat.rongmessage.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.chat.systempush.SystemMessageActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SystemMessageClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Source of the Context and the startActivity call used by onClickBody.
     */
    final RongIMMessageFragment fragment;

    SystemMessageClickListener(RongIMMessageFragment fragment) {
        this.fragment = fragment;
    }

    // The click is routed through EventAspect so it gets logged before the body runs.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(SystemMessageClickListener.onClickJoinPoint, SystemMessageClickListener.this, SystemMessageClickListener.this, v);
            // onClickBody is reached only through the closure's run, never straight from this
            // method.
            EventAspect.aspectOf().logClickEvent(new SystemMessageClickClosure(new Object[]{SystemMessageClickListener.this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The generic sneakyThrow lets checked throwables escape onClick without a throws
            // clause.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(SystemMessageClickListener listener, View v, JoinPoint joinPoint) {
        // The Intent is explicit, naming SystemMessageActivity and taking its package from the
        // fragment's context.
        listener.fragment.startActivity(new Intent(listener.fragment.getContext(), SystemMessageActivity.class));
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Class initialisation sets the static part before any instance can receive a click.
        SystemMessageClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RongIMMessageFragment.java", SystemMessageClickListener.class);
        // The signature names SystemMessageClickListener.onClick(View v) returning void.
        SystemMessageClickListener.onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.rongmessage.view.SystemMessageClickListener", "android.view.View", "v", "", "void"), 504);
    }
}

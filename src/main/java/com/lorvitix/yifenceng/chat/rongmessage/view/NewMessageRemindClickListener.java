/*
 * Opens NewMessageRemindActivity from RongIMMessageFragment when tapped, and sends each tap
 * through EventAspect first. onClick builds a JoinPoint from the class-level static part and puts
 * it, the listener and the view into a NewMessageRemindClickClosure. That closure goes to
 * logClickEvent, and its run then calls onClickBody, which records an event code and starts the
 * activity. The only instance state is the fragment reference.
 */
package com.lorvitix.yifenceng.chat.rongmessage.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.chat.NewMessageRemindActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NewMessageRemindClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * The static onClickBody has no this, so it reaches the fragment through the listener argument
     * and this field.
     */
    final RongIMMessageFragment fragment;

    NewMessageRemindClickListener(RongIMMessageFragment fragment) {
        this.fragment = fragment;
    }

    // The click is routed through EventAspect so it gets logged before the body runs.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(NewMessageRemindClickListener.onClickJoinPoint, NewMessageRemindClickListener.this, NewMessageRemindClickListener.this, v);
            // onClickBody is never called here directly. It runs only when the aspect invokes the
            // closure's run.
            EventAspect.aspectOf().logClickEvent(new NewMessageRemindClickClosure(new Object[]{NewMessageRemindClickListener.this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Because sneakyThrow is declared to return a RuntimeException, the compiler accepts
            // throw here. The original throwable, checked or not, still leaves onClick unchanged.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(NewMessageRemindClickListener listener, View v, JoinPoint joinPoint) {
        // The event code is appended before startActivity, so it is recorded even if starting the
        // activity throws.
        EventCollectHelper.appendEvent("C75");
        listener.fragment.startActivity(new Intent(listener.fragment.getContext(), NewMessageRemindActivity.class));
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once at class initialisation, before any instance exists, so onClickJoinPoint is
        // already set when onClick first reads it.
        NewMessageRemindClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RongIMMessageFragment.java", NewMessageRemindClickListener.class);
        // The signature names NewMessageRemindClickListener.onClick(View v) returning void as the
        // declaring method. The aspect sees that name.
        NewMessageRemindClickListener.onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.rongmessage.view.NewMessageRemindClickListener", "android.view.View", "v", "", "void"), 468);
    }
}

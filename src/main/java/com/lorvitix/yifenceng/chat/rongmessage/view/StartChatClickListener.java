/*
 * Opens StartChatActivity from RongIMMessageFragment and closes the fragment's popup when tapped.
 * onClick packs the listener, the view and a JoinPoint made from the class-level static part into
 * a StartChatClickClosure for EventAspect.logClickEvent. onClickBody runs when the advice invokes
 * that closure, and it reads the fragment's mPop field directly.
 */
package com.lorvitix.yifenceng.chat.rongmessage.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.chat.contact.view.StartChatActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StartChatClickListener implements View.OnClickListener{
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Gives the static onClickBody access to the fragment's context and its mPop field.
     */
    final RongIMMessageFragment fragment;

    StartChatClickListener(RongIMMessageFragment fragment) {
        this.fragment = fragment;
    }

    // The click is routed through EventAspect so it gets logged before the body runs.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(StartChatClickListener.onClickJoinPoint, StartChatClickListener.this, StartChatClickListener.this, v);
            // The closure calls onClickBody, not this method, so the body's effects depend on the
            // aspect running it.
            EventAspect.aspectOf().logClickEvent(new StartChatClickClosure(new Object[]{StartChatClickListener.this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the advice pass through here without a throws clause on
            // onClick.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(StartChatClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.startActivity(new Intent(listener.fragment.getContext(), StartChatActivity.class));
        // The activity is started first and the popup closed second. When mPop is null, the
        // dismiss is skipped rather than throwing, and isShowing avoids dismissing a popup that is
        // not on screen.
        if (listener.fragment.mPop != null && listener.fragment.mPop.isShowing()) {
            listener.fragment.mPop.dismiss();
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class is initialised, so the static part exists before onClick needs
        // it.
        StartChatClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RongIMMessageFragment.java", StartChatClickListener.class);
        // The recorded signature names StartChatClickListener.onClick(View v) returning void as
        // the declaring method. The aspect sees that name.
        StartChatClickListener.onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.rongmessage.view.StartChatClickListener", "android.view.View", "v", "", "void"), 1834);
    }
}

/*
 * Handles a tap on the message switch in RongIMMessageFragment in two steps. First it records an
 * event code, makes the switch unclickable and animates it. Then, 500 ms later,
 * SwitchDelayRunnable calls the fragment's setMessageStatus. The tap reaches onClickBody only
 * through EventAspect.logClickEvent and a SwitchClickClosure.
 */
package com.lorvitix.yifenceng.chat.rongmessage.view;

import android.os.Handler;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SwitchClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Shared with SwitchDelayRunnable, which reaches the fragment through this field when its
     * delay ends.
     */
    final RongIMMessageFragment fragment;

    SwitchClickListener(RongIMMessageFragment fragment) {
        this.fragment = fragment;
    }

    // The click is routed through EventAspect so it gets logged before the body runs.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(SwitchClickListener.onClickJoinPoint, SwitchClickListener.this, SwitchClickListener.this, v);
            // The body, including the delayed status update, runs only if the aspect invokes this
            // closure.
            EventAspect.aspectOf().logClickEvent(new SwitchClickClosure(new Object[]{SwitchClickListener.this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(SwitchClickListener listener, View v, JoinPoint joinPoint) {
        EventCollectHelper.appendEvent("C74");
        // iv_switch is made unclickable before the animation starts, and nothing in this body
        // makes it clickable again.
        listener.fragment.iv_switch.setClickable(false);
        listener.fragment.performAnimate(listener.fragment.iv_switch, listener.fragment.animWidth, 0);
        // new Handler() binds to the calling thread's Looper, which is the UI thread for a click.
        // setMessageStatus therefore runs on that thread once the 500 ms delay has passed.
        new Handler().postDelayed(new SwitchDelayRunnable(listener), 500);
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once at class initialisation, so onClickJoinPoint is set before the first tap.
        SwitchClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RongIMMessageFragment.java", SwitchClickListener.class);
        // The join point is described as SwitchClickListener.onClick(View v) returning void,
        // so the aspect reports that declaring type.
        SwitchClickListener.onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.rongmessage.view.SwitchClickListener", "android.view.View", "v", "", "void"), 524);
    }
}

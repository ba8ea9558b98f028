/*
 * Back-button handler that closes the feedback screen, with each click first handed to EventAspect
 * as an around-advice join point. The join point's static part is built once when the class loads.
 * onClick packs the listener, view and join point into a LeftClosure, and the aspect's
 * logClickEvent runs it, which ends in onClickBody finishing the activity.
 */
package com.lorvitix.yifenceng.setting;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LeftClickListener implements View.OnClickListener {
    /**
     * Shared by all instances and filled by the static initializer below before any click can
     * arrive.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FeedBackActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FeedBackActivity.java", LeftClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.setting.LeftClickListener",
                "android.view.View", "v", "", "void"), 63);
    }

    LeftClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(LeftClickListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }

    // Routes the click through EventAspect, which logs it and then runs onClickBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The order this, v, point must match the casts in LeftClosure.run.
            Object[] args = {this, v, point};
            aspect.logClickEvent(new LeftClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Rethrows whatever the aspect or closure threw, checked or not, without wrapping it.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

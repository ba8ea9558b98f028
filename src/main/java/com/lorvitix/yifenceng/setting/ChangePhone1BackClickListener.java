/*
 * Closes step one when the toolbar back arrow is tapped, with the tap routed through the
 * click-logging aspect. A static join point that describes onClick(View) is built once, when the
 * class loads. Each click makes a runtime join point, packs the listener, the view and that join
 * point into a closure, and passes the closure to EventAspect.logClickEvent. The closure's run
 * calls onClickBody, so the activity finishes only if the aspect runs the closure.
 */
package com.lorvitix.yifenceng.setting;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChangePhone1BackClickListener implements View.OnClickListener {
    /**
     * Shared by all instances; the static block sets it before any click can happen.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ChangePhone1Activity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The file name and class passed here, together with the onClick(View) signature below,
        // describe the join point the aspect receives.
        Factory factory = new Factory("ChangePhone1Activity.java", ChangePhone1BackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.setting.ChangePhone1BackClickListener",
                "android.view.View", "v", "", "void"), 64);
    }

    ChangePhone1BackClickListener(ChangePhone1Activity activity) {
        this.activity = activity;
    }

    // Actual click handling, run through the click-logging aspect
    static final void onClickBody(ChangePhone1BackClickListener listener, View v, JoinPoint point) {
        // Only the listener's activity is used; v and point are not read.
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // This order must match the indexes ChangePhone1BackClickListenerClosure.run reads.
            Object[] state = {this, v, joinPoint};
            aspect.logClickEvent(new ChangePhone1BackClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the throwable unwrapped, so a checked exception from the aspect can still
            // escape onClick, which cannot declare one.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // return type only lets the caller write throw rethrow(...).
        throw (T) thrown;
    }
}

/*
 * Closes RecommendedJobActivity when its back control is tapped, with EventAspect.logClickEvent in
 * between. onClick packs itself, the view and a fresh join point into a closure, and finish is
 * reached only through the closure's run calling onClickBody, so the activity closes only if the
 * aspect proceeds.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RecommendedJobBackClickListener implements View.OnClickListener {
    /**
     * Set by the static block when the class loads, before any listener exists, so every join
     * point built in onClick shares it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final RecommendedJobActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RecommendedJobActivity.java", RecommendedJobBackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.assign.activity.RecommendedJobBackClickListener",
                "android.view.View", "v", "", "void"), 172);
    }

    RecommendedJobBackClickListener(RecommendedJobActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(RecommendedJobBackClickListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        // the event aspect logs the click and then runs onClickBody
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The order listener, view, join point must match the casts in
            // RecommendedJobBackClickListenerClosure.run.
            Object[] args = {this, v, point};
            aspect.logClickEvent(new RecommendedJobBackClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows checked throwables without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable goes out unchanged.
        throw (T) thrown;
    }
}

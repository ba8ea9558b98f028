/*
 * Back-button click listener for IMRecommendActivity that sends each click to
 * EventAspect.logClickEvent as a closure instead of finishing directly. The join point's static
 * part is built once when the class loads. Each click builds a JoinPoint for this listener and the
 * view, then packs listener, view and join point into an IMRecommendBackClosure, whose run calls
 * onClickBody to finish the activity.
 */
package com.lorvitix.yifenceng.teacher.systemrecommend.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IMRecommendBackListener implements View.OnClickListener {
    final IMRecommendActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("IMRecommendActivity.java", IMRecommendBackListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.systemrecommend.view.IMRecommendBackListener", "android.view.View", "v", "", "void"), 111);
    }


    IMRecommendBackListener(IMRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The order must match the indexes that IMRecommendBackClosure.run reads: listener,
            // view, then join point.
            Object[] args = new Object[]{this, v, joinPoint};
            IMRecommendBackClosure closure = new IMRecommendBackClosure(args);
            aspect.logClickEvent(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Any throwable, checked or not, leaves onClick unchanged instead of being wrapped.
            throw rethrow(t);
        }
    }

    static final void onClickBody(IMRecommendBackListener o, View v, JoinPoint jp) {
        o.activity.finish();
    }

    // Rethrows a checked throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Toolbar back-button listener: onClick wraps itself, the view and a join point in a
 * SingleBackClickListenerClosure and passes it to EventAspect.logClickEvent, and the closure's run
 * calls performClick, which finishes the activity.
 */
package com.lorvitix.yifenceng.teacher.collection.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SingleBackClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer; every onClick creates its JoinPoint from this shared
     * static part.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final CollectionSingleActivity activity;

    static {
        initJoinPoints();
    }

    SingleBackClickListener(CollectionSingleActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CollectionSingleActivity.java", SingleBackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.collection.view.SingleBackClickListener", "android.view.View", "v", "", "void"), 81);
    }

    static final void performClick(SingleBackClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        try {
            EventAspect.aspectOf().logClickEvent(new SingleBackClickListenerClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Erasure makes the cast unchecked, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) th;
    }
}

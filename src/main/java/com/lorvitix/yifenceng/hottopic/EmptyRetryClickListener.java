/*
 * Handles a tap on a recommendation list's empty view by showing the activity's dialog and loading
 * the data again. onClick builds a join point for itself and packs it, with the listener and view,
 * into an EmptyRetryClickListenerClosure. It gives that closure to EventAspect.logClickEvent, and
 * the closure's run calls onClickBody. The join point's static part is built once, when the class
 * loads.
 */
package com.lorvitix.yifenceng.hottopic;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the empty view shown when a first-page response has a nonzero code or no
 * items. It behaves like FailureRetryClickListener but is attached from onSuccess.
 */
class EmptyRetryClickListener implements View.OnClickListener {
    final RecommendListCallback callback;

    EmptyRetryClickListener(RecommendListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory
                    .makeJP(clickJoinPoint, this, this,
                            view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = new Object[] { this, view, point };
            aspect.logClickEvent(
                            new EmptyRetryClickListenerClosure(
                                    args)
                                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Assigned by initStaticParts in the static block further down. That block must stay below
     * this declaration, or this null initializer would run after it and clear the value.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static final void onClickBody(
            EmptyRetryClickListener listener, View view,
            JoinPoint joinPoint) {
        // The dialog is shown first, then initData on the same activity runs the load again.
        listener.callback.activity.showDialog();
        listener.callback.activity.initData();
    }

    static  {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory(
                "PullToRefreshActivity.java",
                EmptyRetryClickListener.class);
        clickJoinPoint = factory
                .makeSJP(
                        "method-execution",
                        factory.makeMethodSig(
                                "1",
                                "onClick",
                                "com.lorvitix.yifenceng.hottopic.EmptyRetryClickListener",
                                "android.view.View", "v", "", "void"),
                        194);
    }

    /**
     * Throws any Throwable unchanged, checked ones included, through an erased cast. The
     * RuntimeException return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th)
            throws T {
        throw (T) th;
    }
}

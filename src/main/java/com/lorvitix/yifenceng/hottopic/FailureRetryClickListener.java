/*
 * Handles a retry tap for a RecommendListCallback's activity by showing its dialog and loading the
 * data again. onClick packs the listener, view and a fresh join point into a
 * FailureRetryClickListenerClosure and passes it to EventAspect.logClickEvent. The closure's run
 * then calls onClickBody.
 */
package com.lorvitix.yifenceng.hottopic;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FailureRetryClickListener implements View.OnClickListener {
    final RecommendListCallback callback;

    FailureRetryClickListener(RecommendListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint,
                    this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            aspect.logClickEvent(new FailureRetryClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Set by initStaticParts in the static block below. That block must follow this declaration,
     * or this null initializer would clear the value.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static final void onClickBody(FailureRetryClickListener listener,
            View view, JoinPoint joinPoint) {
        // The dialog is shown before initData starts the load again.
        listener.callback.activity.showDialog();
        listener.callback.activity.initData();
    }

    static  {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory(
                "PullToRefreshActivity.java",
                FailureRetryClickListener.class);
        clickJoinPoint = factory
                .makeSJP(
                        "method-execution",
                        factory.makeMethodSig(
                                "1",
                                "onClick",
                                "com.lorvitix.yifenceng.hottopic.FailureRetryClickListener",
                                "android.view.View", "v", "", "void"),
                        130);
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, because onClick cannot declare
     * them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th)
            throws T {
        throw (T) th;
    }
}

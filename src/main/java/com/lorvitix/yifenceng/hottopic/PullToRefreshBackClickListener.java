/*
 * Finishes the PullToRefreshActivity when the view this listener is set on is tapped. onClick
 * turns the tap into a join point and a PullToRefreshBackClickListenerClosure for
 * EventAspect.logClickEvent. The closure's run calls onClickBody, which calls finish.
 */
package com.lorvitix.yifenceng.hottopic;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PullToRefreshBackClickListener implements View.OnClickListener {
    final PullToRefreshActivity activity;

    PullToRefreshBackClickListener(PullToRefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint,this,
                    this,view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            aspect.logClickEvent(new PullToRefreshBackClickListenerClosure(
                    args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Assigned by initStaticParts in the static block below. The block must stay after this
     * declaration, or this null initializer would run last and clear the value.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static final void onClickBody(PullToRefreshBackClickListener listener,
            View view, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    static  {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory(
                "PullToRefreshActivity.java",
                PullToRefreshBackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.lorvitix.yifenceng.hottopic.PullToRefreshBackClickListener",
                        "android.view.View", "v", "", "void"), 91);
    }

    /**
     * Throws any Throwable unchanged, checked ones included, through an erased cast. The
     * RuntimeException return type only allows the form throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th)
            throws T {
        throw (T) th;
    }
}

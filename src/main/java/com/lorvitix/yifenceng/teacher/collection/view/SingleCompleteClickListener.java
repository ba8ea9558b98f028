/*
 * Listener for the toolbar's "完成" action, which leaves selection mode. onClick takes the same path
 * as the other toolbar listeners: it wraps itself, the view and a join point in a
 * SingleCompleteClickListenerClosure for EventAspect.logClickEvent, and the closure's run calls
 * performClick. performClick hides the bottom bar and returns the activity and adapter to EDIT.
 */
package com.lorvitix.yifenceng.teacher.collection.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SingleCompleteClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final CollectionSingleActivity activity;

    static {
        initJoinPoints();
    }

    SingleCompleteClickListener(CollectionSingleActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CollectionSingleActivity.java", SingleCompleteClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.collection.view.SingleCompleteClickListener", "android.view.View", "v", "", "void"), 120);
    }

    /**
     * Static and package-visible because the closure calls it with the listener passed in; it
     * reaches into the activity's package-visible fields directly.
     */
    static final void performClick(SingleCompleteClickListener listener, View view, JoinPoint joinPoint) {
        // status 0 is EDIT. initTitle then restores "编辑" and clears the
        // select-all state. The adapter is switched back and its checks cleared, so item clicks
        // open details again.
        listener.activity.ll_bottom.setVisibility(View.GONE);
        listener.activity.status = 0;
        listener.activity.initTitle();
        if (listener.activity.mAdapter != null) {
            listener.activity.mAdapter.setStatus(listener.activity.status);
            listener.activity.mAdapter.reset();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        try {
            // Whether performClick runs depends on EventAspect invoking the closure; onClick never
            // calls it directly.
            EventAspect.aspectOf().logClickEvent(new SingleCompleteClickListenerClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}

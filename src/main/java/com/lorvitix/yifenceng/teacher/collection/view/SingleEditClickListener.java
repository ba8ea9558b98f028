/*
 * Listener for the toolbar's "编辑" action, which enters selection mode. onClick wraps itself, the
 * view and a join point in a SingleEditClickListenerClosure and passes it to
 * EventAspect.logClickEvent, and the closure's run calls performClick. performClick shows the
 * bottom bar with select-all and remove, sets COMPLETE and rebuilds the toolbar.
 */
package com.lorvitix.yifenceng.teacher.collection.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SingleEditClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final CollectionSingleActivity activity;

    static {
        initJoinPoints();
    }

    SingleEditClickListener(CollectionSingleActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CollectionSingleActivity.java", SingleEditClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.collection.view.SingleEditClickListener", "android.view.View", "v", "", "void"), 102);
    }

    static final void performClick(SingleEditClickListener listener, View view, JoinPoint joinPoint) {
        // status 1 is COMPLETE. status must be set before initTitle, which
        // switches on it to show "完成". The adapter is told too, so item clicks toggle checks.
        listener.activity.ll_bottom.setVisibility(View.VISIBLE);
        listener.activity.status = 1;
        listener.activity.initTitle();
        // Before the first page loads, mAdapter is null and is skipped; showSuccess later copies
        // status into the new adapter, so selection mode still applies.
        if (listener.activity.mAdapter != null) {
            listener.activity.mAdapter.setStatus(listener.activity.status);
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        try {
            EventAspect.aspectOf().logClickEvent(new SingleEditClickListenerClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast lets a checked throwable from logClickEvent leave onClick without
        // being wrapped.
        throw (T) th;
    }
}

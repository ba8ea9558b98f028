/*
 * Leaves selection mode when the toolbar's Done control is tapped, sending the tap through the
 * EventAspect click-logging advice first. onClick wraps itself, the view and a join point in a
 * CompleteClickClosure. The advice proceeds into handleClick, which changes the activity's
 * package-visible fields directly.
 */
package com.lorvitix.yifenceng.teacher.collection.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CompleteClickListener implements View.OnClickListener {
    final CollectionGroupActivity activity;

    CompleteClickListener(CollectionGroupActivity activity) {
        this.activity = activity;
    }

    // Routes the click through the click-logging aspect, which then runs handleClick
    @Override
    public void onClick(View v) {
        try {
            EventAspect.aspectOf().logClickEvent(new CompleteClickClosure(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void handleClick(CompleteClickListener completeClickListener, View v, JoinPoint joinPoint) {
        // Hides the bottom remove bar and sets status to 0, the activity's EDIT value. initTitle
        // then restores the Edit text and installs EditClickListener again.
        completeClickListener.activity.ll_bottom.setVisibility(View.GONE);
        completeClickListener.activity.status = 0;
        completeClickListener.activity.initTitle();
        // The adapter exists only after a successful first page, so it is checked for null. It
        // then receives the browsing status and has its checks cleared.
        if (completeClickListener.activity.mAdapter != null) {
            completeClickListener.activity.mAdapter.setStatus(completeClickListener.activity.status);
            completeClickListener.activity.mAdapter.reset();
        }

    }

    // Rethrows any throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Joinpoint fields
    private static JoinPoint.StaticPart joinPoint = null;

    static
    {
        // The static join-point part is built when the class loads, before any onClick can read
        // it.
        initJoinPoints();
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("CollectionGroupActivity.java", CompleteClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.collection.view.CompleteClickListener", "android.view.View", "v", "", "void"), 126);
    }
}

/*
 * Closes the collection-group screen when the toolbar's back control is tapped, but sends each tap
 * through the EventAspect click-logging advice first. onClick packs itself, the view and a join
 * point into a BackClickClosure. The advice proceeds through that closure, which calls handleClick
 * to finish the activity.
 */
package com.lorvitix.yifenceng.teacher.collection.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    final CollectionGroupActivity activity;

    BackClickListener(CollectionGroupActivity activity) {
        this.activity = activity;
    }

    // Routes the click through the click-logging aspect, which then runs handleClick
    @Override
    public void onClick(View v) {
        try {
            EventAspect.aspectOf().logClickEvent(new BackClickClosure(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Holds the actual effect of the click and is reached through the closure, so onClick itself
     * never calls finish.
     */
    static final void handleClick(BackClickListener backClickListener, View v, JoinPoint joinPoint) {
        backClickListener.activity.finish();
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
        // Builds the shared static join-point part when the class loads, before any instance can
        // call onClick, which reads it.
        initJoinPoints();
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("CollectionGroupActivity.java", BackClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.collection.view.BackClickListener", "android.view.View", "v", "", "void"), 83);
    }
}

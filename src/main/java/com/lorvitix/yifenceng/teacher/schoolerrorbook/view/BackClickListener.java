/*
 * Handles the back button of the school error-book toolbar by finishing its activity, with each
 * click routed through EventAspect. onClick packs the listener, the view and a join point into a
 * BackClickListenerClosure. The aspect receives that closure and reaches onClickBody through it.
 */
package com.lorvitix.yifenceng.teacher.schoolerrorbook.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for the toolbar's left button. Each click is logged via EventAspect, which then runs
 * onClickBody.
 */
class BackClickListener implements View.OnClickListener {
    /**
     * Describes onClick for the aspect; it is filled once by the static initializer before any
     * instance exists and is reused by every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SchoolErrorBook2FragmentActivity activity;

    static {
        initStaticParts();
    }

    @Override
    public void onClick(View v) {
        try {
            // The listener is both this and target of the join point, with v as its single
            // argument; the array order must match what BackClickListenerClosure reads.
            EventAspect.aspectOf().logClickEvent(new BackClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(BackClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SchoolErrorBook2FragmentActivity.java", BackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.schoolerrorbook.view.BackClickListener", "android.view.View", "v", "", "void"), 56);
    }

    BackClickListener(SchoolErrorBook2FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The unchecked cast lets any Throwable, checked ones included, leave onClick unwrapped; the
     * return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

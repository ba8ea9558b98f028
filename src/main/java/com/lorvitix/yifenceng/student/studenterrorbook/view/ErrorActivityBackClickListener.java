/*
 * Closes the error-book screen when the toolbar's left button is pressed. onClick packs this
 * listener, the view and a join point built from the static part into a closure, then hands it to
 * EventAspect.logClickEvent. onClickBody, which calls finish, runs only when that aspect invokes
 * the closure.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Left toolbar listener. onClick wraps onClickBody in a closure for
 * EventAspect.logClickEvent, and the body finishes the activity.
 */
class ErrorActivityBackClickListener implements View.OnClickListener {
    /**
     * Built once in the static block and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ErrorActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ErrorActivity.java", ErrorActivityBackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.student.studenterrorbook.view.ErrorActivityBackClickListener", "android.view.View", "v", "",
                "void"), 123);
    }

    ErrorActivityBackClickListener(ErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            EventAspect.aspectOf().logClickEvent(new ErrorActivityBackClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Passes on any throwable from the aspect or the body unchanged and unwrapped, whether
            // it is checked or not.
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(ErrorActivityBackClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as it is. The
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

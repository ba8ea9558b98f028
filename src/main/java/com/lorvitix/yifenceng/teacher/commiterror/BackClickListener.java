/*
 * Closes the commit-errors screen when the toolbar's back control is tapped, after passing the tap
 * through EventAspect so it can be logged. onClick packs the listener, the view and a join point
 * into an array and wraps them in a BackClickListenerClosure. The aspect runs that closure, and
 * the closure calls onClickBody, which finishes the activity.
 */
package com.lorvitix.yifenceng.teacher.commiterror;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    /**
     * Built once by the static block when the class loads, so it is ready before any instance can
     * receive a click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final CommitErrorsActivity activity;

    BackClickListener(CommitErrorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            // The order is fixed: BackClickListenerClosure.run casts element 0 to the listener,
            // element 1 to the view and element 2 to the join point.
            Object[] state = {this, view, joinPoint};
            // the click is routed through the event-collecting aspect, which then runs onClickBody
            aspect.logClickEvent(new BackClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or the body is rethrown unwrapped, through the
            // unchecked cast in sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(BackClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("CommitErrorsActivity.java", BackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.commiterror.BackClickListener", "android.view.View", "view", "", "void"), 94);
    }
}

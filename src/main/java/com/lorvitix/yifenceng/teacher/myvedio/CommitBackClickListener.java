/*
 * Closes a CommitVedioActivity when its view is clicked, after the click has been handed to
 * EventAspect.logClickEvent. onClick builds a join point from the static part prepared at class
 * load, packs listener, view and join point into a CommitBackClickListenerClosure, and passes the
 * linked closure on; the finish itself happens in handleClick, which the closure's run calls.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommitBackClickListener implements View.OnClickListener {
    final CommitVedioActivity activity;

    CommitBackClickListener(CommitVedioActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(CommitBackClickListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            EventAspect.aspectOf().logClickEvent((new CommitBackClickListenerClosure(new Object[]{
                    this, v, point
            })).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The generic rethrow lets checked throwables from the advice escape onClick, which
            // cannot declare them.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("CommitVedioActivity.java", CommitBackClickListener.class);
        joinPoint =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.CommitBackClickListener", "android.view.View", "v", "", "void"), 116);

    }
    /**
     * This field has no initializer because static initializers run in textual order, so one here
     * would overwrite the value initJoinPoints set above.
     */
    private static JoinPoint.StaticPart joinPoint;
}

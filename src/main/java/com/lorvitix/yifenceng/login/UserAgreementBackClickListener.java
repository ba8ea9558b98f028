/*
 * Handles the back tap on the user agreement screen by passing it to EventAspect.logClickEvent
 * rather than calling finish() directly. onClick packs the listener, the clicked view and a join
 * point for this method into a UserAgreementBackClickListenerClosure. Running that closure calls
 * onClickBody, which finishes the activity, so the finish happens only if the aspect runs the
 * closure.
 */
package com.lorvitix.yifenceng.login;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserAgreementBackClickListener implements View.OnClickListener {
    /**
     * A static description of onClick, built once in the static initializer and shared by every
     * instance; each click wraps it in a fresh JoinPoint.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final UserAgreementActivity activity;

    static {
        initJoinPoints();
    }

    UserAgreementBackClickListener(UserAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point carries this listener as both this and target, with v as its single
            // argument.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The order matters: the closure's run() reads index 0 as the listener, 1 as the view
            // and 2 as the join point.
            Object[] args = {this, v, point};
            aspect.logClickEvent(new UserAgreementBackClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves onClick unchanged.
            throw rethrow(thrown);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserAgreementActivity.java", UserAgreementBackClickListener.class);
        // Describes onClick(View v) returning void on this class, so the aspect sees the tap as
        // that method's execution.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.login.UserAgreementBackClickListener", "android.view.View", "v", "", "void"), 42);
    }

    static final void onClickBody(UserAgreementBackClickListener listener, View v, JoinPoint joinPoint) {
        // The click's actual effect; it runs only when the closure's run() is invoked.
        listener.activity.finish();
    }

    // Rethrows any throwable from the aspect without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as itself; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

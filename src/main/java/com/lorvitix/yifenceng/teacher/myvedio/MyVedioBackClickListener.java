/*
 * Closes MyVedioActivity when clicked, after routing the click through EventAspect.logClickEvent.
 * A static part describing onClick is built once at class load. Each onClick derives a join point
 * from it, bundles that with the listener and view into a MyVedioBackClickListenerClosure, and
 * hands the linked closure on. The finish itself sits in onClickBody, which the closure's run
 * reaches.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyVedioBackClickListener implements View.OnClickListener {
    /**
     * Assigned only in the static initializer below, before any instance can be created.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initStaticParts();
    }

    final MyVedioActivity activity;

    MyVedioBackClickListener(MyVedioActivity myVedioActivity) {
        this.activity = myVedioActivity;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MyVedioActivity.java", MyVedioBackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.MyVedioBackClickListener", "android.view.View", "v", "", "void"), 90);
    }

    static final void onClickBody(MyVedioBackClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
            // The array order must match the casts in MyVedioBackClickListenerClosure.run.
            EventAspect.aspectOf().logClickEvent(new MyVedioBackClickListenerClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable from the advice unchanged, without wrapping checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

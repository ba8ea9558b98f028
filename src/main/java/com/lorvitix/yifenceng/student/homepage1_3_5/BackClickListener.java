/*
 * Closes HomeworkResultActivity35 when the toolbar's back control is clicked, and routes each
 * click through EventAspect so it can be logged. onClick builds an AspectJ join point from a
 * static part prepared once at class load. It packs the listener, view and join point into a
 * BackClickListenerClosure and hands that to logClickEvent; the closure then calls onClickBody,
 * which finishes the activity. Any throwable from that chain is rethrown unchanged.
 */
package com.lorvitix.yifenceng.student.homepage1_3_5;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HomeworkResultActivity35 activity;

    static  {
        initStaticParts();
    }

    private static  void initStaticParts() {
        Factory factory = new Factory("HomeworkResultActivity35.java", BackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.homepage1_3_5.BackClickListener", "android.view.View", "v", "", "void"), 123);
    }

    BackClickListener(HomeworkResultActivity35 activity) {
        this.activity = activity;
    }

    /**
     * Holds the real click work. Being static, it takes the listener as a parameter; the view and
     * join point are not used here.
     */
    static final void onClickBody(BackClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    public void onClick(View v) {
        try {
            // The array order must match what BackClickListenerClosure reads: listener, view, join point.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = new Object[]{this, v, point};
            aspect.logClickEvent(new BackClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

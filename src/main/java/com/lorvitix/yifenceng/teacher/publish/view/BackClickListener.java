/*
 * Handles the toolbar's back tap for RePublishHomeWorkActivity. onClick builds a closure over this
 * listener, the view and a join point, and hands it to EventAspect.logClickEvent. Running that
 * closure calls onClickBody, which finishes the activity. The static join-point descriptor is
 * built once, when the class loads.
 */
package com.lorvitix.yifenceng.teacher.publish.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    /**
     * Shared by every instance; initJoinPoints fills it before any onClick runs, and each click
     * passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final RePublishHomeWorkActivity activity;

    static {
        initJoinPoints();
    }

    BackClickListener(RePublishHomeWorkActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RePublishHomeWorkActivity.java", BackClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.publish.view.BackClickListener", "android.view.View", "v", "", "void"), 238);
    }

    static final void onClickBody(BackClickListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }

    public void onClick(View v) {
        try {
            //点击事件交给EventAspect统计后再执行onClickBody
            EventAspect.aspectOf().logClickEvent(new BackClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    //原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original Throwable leaves unwrapped; the
        // declared return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}

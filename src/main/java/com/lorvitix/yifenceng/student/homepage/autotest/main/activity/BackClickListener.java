/*
 * Closes AutoTestActivity when the toolbar's back control is clicked, routing the click through
 * EventAspect so it can be recorded. A JoinPoint.StaticPart describing onClick is built once when
 * the class loads. Each click makes a JoinPoint, packs listener, view and join point into a
 * BackClickListenerClosure and passes it to logClickEvent; the finish happens only if the aspect
 * runs that closure.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.main.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final AutoTestActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AutoTestActivity.java", BackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.student.homepage.autotest.main.activity.BackClickListener", "android.view.View",
                "v", "", "void"), 95);
    }

    BackClickListener(AutoTestActivity autoTestActivity) {
        this.activity = autoTestActivity;
    }

    /**
     * The view and join point are ignored; the body only finishes the activity.
     */
    static final void onClickBody(BackClickListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }

    // Runs the click body through the event aspect so the click gets logged
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The order matters: the closure reads index 0 as the listener, 1 as the view and 2 as
            // the join point.
            Object[] state = {this, v, point};
            aspect.logClickEvent(new BackClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, leave onClick unwrapped and
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

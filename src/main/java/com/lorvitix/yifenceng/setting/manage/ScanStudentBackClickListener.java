package com.lorvitix.yifenceng.setting.manage;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for the toolbar back button. Its click is logged through EventAspect before the screen
 * is finished.
 */
class ScanStudentBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ScanStudentActivity activity;

    static {
        initStaticParts();
    }

    /**
     * Keeps the activity so the click can finish it.
     */
    ScanStudentBackClickListener(ScanStudentActivity activity) {
        this.activity = activity;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ScanStudentActivity.java", ScanStudentBackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.setting.manage.ScanStudentBackClickListener", "android.view.View", "v", "", "void"), 88);
    }

    // Actual click handling, invoked through the aspect closure
    static final void onClickBody(ScanStudentBackClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    /**
     * The real action runs inside the closure passed to logClickEvent, so the aspect decides when
     * finish() is called. rethrow passes any throwable on without wrapping it.
     */
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            aspect.logClickEvent(new ScanStudentBackClickListenerClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

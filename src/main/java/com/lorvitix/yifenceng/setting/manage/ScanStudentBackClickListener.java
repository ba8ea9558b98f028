package com.lorvitix.yifenceng.setting.manage;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for the toolbar back button. Its click is logged through EventAspect before the screen
 * is finished.
 */
class ScanStudentActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ScanStudentActivity this$0;

    static {
        ajc$preClinit();
    }

    /**
     * Keeps the activity so the click can finish it.
     */
    ScanStudentActivity$1(ScanStudentActivity this$0) {
        this.this$0 = this$0;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ScanStudentActivity.java", ScanStudentActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.setting.manage.ScanStudentActivity$1", "android.view.View", "v", "", "void"), 88);
    }

    // Actual click handling, invoked through the aspect closure
    static final void onClick_aroundBody0(ScanStudentActivity$1 ajc$this, View v, JoinPoint joinPoint) {
        ajc$this.this$0.finish();
    }

    /**
     * The real action runs inside the closure passed to logClickEvent, so the aspect decides when
     * finish() is called. rethrow$ passes any throwable on without wrapping it.
     */
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventAspect aspectOf = EventAspect.aspectOf();
            aspectOf.logClickEvent(new ScanStudentActivity$1$AjcClosure1(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

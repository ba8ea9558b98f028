/*
 * Handles the medal screen's back click by routing it through EventAspect. A static join point
 * describing onClick is built once, when the class loads. Each click builds a runtime JoinPoint
 * and packs the listener, view and join point into a BackClickClosure. It then passes the linked
 * closure to logClickEvent. The activity is finished only in onClickBody, which is reached through
 * the closure's run.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StudentGetMedalBackListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        // Runs at class load, so joinPoint is set before any onClick uses it.
        initJoinPoints();
    }

    final StudentGetMedalActivity activity;

    private static void initJoinPoints() {
        Factory factory = new Factory("StudentGetMedalActivity.java", StudentGetMedalBackListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.analyze.activity.StudentGetMedalBackListener", "android.view.View", "view", "", "void"), 116);
    }

    StudentGetMedalBackListener(StudentGetMedalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, view);
            BackClickClosure backClickClosure = new BackClickClosure(new Object[]{this, view, makeJP});
            EventAspect aspectOf = EventAspect.aspectOf();
            // Any throwable from the aspect, checked ones included, is rethrown unchanged through
            // sneakyThrow.
            aspectOf.logClickEvent(backClickClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Static so the closure can pass the listener in explicitly; the view and join point are not
     * used.
     */
    static final void onClickBody(StudentGetMedalBackListener thisM, View view, JoinPoint joinPoint) {
        thisM.activity.finish();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Handles the line chart's quit click by routing it through EventAspect. A static join point
 * describing onClick is built once, when the class loads. Each click builds a runtime JoinPoint
 * and packs the listener, view and join point into a StudentLineChartBackClosure. It then passes
 * the linked closure to logClickEvent. The activity is finished only in onClickBody, which is
 * reached through the closure's run.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StudentLineChartBackListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        // Runs at class load, so joinPoint is set before any click.
        initJoinPoints();
    }

    final StudentLineChartActivity activity;

    private static void initJoinPoints() {
        Factory factory = new Factory("StudentLineChartActivity.java", StudentLineChartBackListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.analyze.activity.StudentLineChartBackListener", "android.view.View", "view", "", "void"), 71);
    }

    StudentLineChartBackListener(StudentLineChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, v);
            StudentLineChartBackClosure studentLineChartBackClosure = new StudentLineChartBackClosure(new Object[]{this, v, makeJP});
            EventAspect aspectOf = EventAspect.aspectOf();
            // Any throwable from the aspect, checked ones included, is rethrown unchanged through
            // sneakyThrow.
            aspectOf.logClickEvent(studentLineChartBackClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Static so the closure can pass the listener in explicitly; the view and join point are not
     * used.
     */
    static final void onClickBody(StudentLineChartBackListener thisM, View v, JoinPoint joinPoint) {
        thisM.activity.finish();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

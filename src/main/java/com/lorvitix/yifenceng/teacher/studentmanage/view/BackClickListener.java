/*
 * Handles the toolbar back click by finishing the activity, routed through EventAspect so the
 * click is logged. onClick builds a JoinPoint from the static part made once in the class
 * initializer. It packs the listener, the view and that join point into a BackClickClosure and
 * passes it to the aspect's logClickEvent advice. The finish happens when the advice runs that
 * closure.
 */
package com.lorvitix.yifenceng.teacher.studentmanage.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    final StudentAnalyseListActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StudentAnalyseListActivity.java", BackClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.studentmanage.view.BackClickListener", "android.view.View", "v",
                "", "void"), 180);
    }

    BackClickListener(StudentAnalyseListActivity target) {
        this.activity = target;
    }

    // Actual click body, run by the aspect through BackClickClosure
    static final void handleBackClick(BackClickListener listener, View view, JoinPoint point) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            aspect.logClickEvent(new BackClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows anything from the advice unchanged, checked exceptions included, without
            // declaring them.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

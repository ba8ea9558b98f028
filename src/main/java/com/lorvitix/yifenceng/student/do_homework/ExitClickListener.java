/*
 * Handles the toolbar back button on the homework screen. onClick packs itself, the view and a
 * join point into an ExitClickClosure and passes it to EventAspect.logClickEvent. When the closure
 * runs, onClickBody calls the activity's exit(), which shows the leave confirmation.
 */
package com.lorvitix.yifenceng.student.do_homework;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExitClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        // The static part is built once when the class loads, and every join point that onClick
        // creates reuses it.
        Factory factory = new Factory("StudentDoHomeworkActivity.java", ExitClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.do_homework.ExitClickListener", "android.view.View", "view", "", "void"), 214);
    }

    final StudentDoHomeworkActivity activity;

    ExitClickListener(StudentDoHomeworkActivity studentDoHomeworkActivity) {
        this.activity = studentDoHomeworkActivity;
    }

    static final void onClickBody(ExitClickListener exitClickListener, View view, JoinPoint joinPoint) {
        exitClickListener.activity.exit();
    }

    // The click is routed through EventAspect so it is logged before the body runs.
    @Override
    public void onClick(View view) {
        try {
            EventAspect.aspectOf().logClickEvent(new ExitClickClosure(new Object[]{this, view, Factory.makeJP(clickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect pass through unchanged, checked ones included, because of
            // sneakyThrow's unchecked cast.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

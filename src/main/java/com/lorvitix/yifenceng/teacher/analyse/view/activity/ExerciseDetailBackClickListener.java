/*
 * Builds an AspectJ join point for each back-button click and hands it, wrapped in an
 * ExerciseDetailBackClickClosure, to EventAspect.logClickEvent instead of finishing the activity
 * directly. The join point's static part is created once when the class loads. onClick packs
 * listener, view and join point in the same order the closure unpacks them before calling
 * handleClick.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Toolbar back button that finishes the activity. Like AddQuestionClickListener, it passes each
 * click through EventAspect.
 */
class ExerciseDetailBackClickListener implements View.OnClickListener {
    final SchoolExerciseProblemsDetailActivity activity;
    ExerciseDetailBackClickListener(SchoolExerciseProblemsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Uses neither the view nor the join point; it only finishes the activity this listener was
     * created for.
     */
    static final void handleClick(ExerciseDetailBackClickListener listener, View v, org.aspectj.lang.JoinPoint point) {
        listener.activity.finish();
    }

    /**
     * Stays null until the static initializer calls initJoinPoints, so every onClick sees it
     * already set.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint = null;
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory(
                "SchoolExerciseProblemsDetailActivity.java",
                ExerciseDetailBackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.analyse.view.activity.ExerciseDetailBackClickListener", "android.view.View", "v", "", "void"), 348);
    }
    static {
        initJoinPoints();
    }
    @Override
    public void onClick(View v) {
        try {
            final JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] array = {this, v, point};
            // finish() runs only if the logging advice proceeds into the closure.
            aspect.logClickEvent(new ExerciseDetailBackClickClosure(array).linkClosureAndJoinPoint(69648));
        } catch(Throwable throwable) {
            // Rethrows the Throwable as is, checked exceptions included.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable leave onClick without a throws clause, and the
     * RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

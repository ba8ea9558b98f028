/*
 * Handles the toolbar back button of ClassExerciseReportActivity by finishing it, but does not
 * finish it in onClick itself. onClick packs this listener, the view and a new join point into a
 * BackClickClosure and hands it to EventAspect.logClickEvent. The closure's run then calls
 * onClickBody, which does the finish.
 */
package com.lorvitix.yifenceng.teacher.report.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {

    private  final ClassExerciseReportActivity activity;

    BackClickListener(ClassExerciseReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // onClickJp is set in the static initializer, so it exists before the first click.
            JoinPoint joinPoint = Factory.makeJP(onClickJp, this, this, v);
            EventAspect aspectOf = EventAspect.aspectOf();
            Object[] argObjects = new Object[]{this, v, joinPoint};
            aspectOf.logClickEvent(new BackClickClosure(argObjects).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes on whatever the aspect call throws, checked or not, without wrapping it.
            throw rethrow(throwable);
        }
    }
    /**
     * Holds the click's real effect and is reached only through BackClickClosure.run, so a click
     * finishes the activity only if the aspect runs the closure.
     */
    static final void onClickBody(BackClickListener listener, View v,JoinPoint jp) {
        listener.activity.finish();
    }

    private static JoinPoint.StaticPart onClickJp = null ;
    private static void initJoinPoint(){
        Factory factory = new Factory("ClassExerciseReportActivity.java", BackClickListener.class);
        onClickJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.lorvitix.yifenceng.teacher.report.view.BackClickListener",
                        "android.view.View", "v", "",
                        "void"),
                201);}
    static {
        initJoinPoint();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

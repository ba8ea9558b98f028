/*
 * Closes the class-picker popup of ClassExerciseReportActivity when its cancel button is clicked.
 * onClick does not dismiss anything itself. It wraps this listener, the view and a new join point
 * in a ClosePopClosure and hands it to EventAspect.logClickEvent, and the closure's run reaches
 * onClickBody.
 */
package com.lorvitix.yifenceng.teacher.report.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClosePopListener implements View.OnClickListener {

    private  final ClassExerciseReportActivity activity;

    ClosePopListener(ClassExerciseReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJp, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] argObjects = new Object[]{this, v, joinPoint};
            aspect.logClickEvent(new ClosePopClosure(argObjects).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    static final void onClickBody(ClosePopListener listener, View v,JoinPoint jp) {
        // mPop stays null until the picker is first shown, so this check avoids a null
        // dereference.
        if (listener.activity.mPop != null) {
            listener.activity.mPop.dismiss();
        }
    }

    private static JoinPoint.StaticPart onClickJp = null ;
    private static void initJoinPoint(){
        Factory factory = new Factory("ClassExerciseReportActivity.java", ClosePopListener.class);
        // Built once at class load; it describes the execution of onClick(View) for every join
        // point made in onClick.
        onClickJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.lorvitix.yifenceng.teacher.report.view.ClosePopListener",
                        "android.view.View", "v", "",
                        "void"),
                224);}
    static {
        initJoinPoint();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Retries the report request when the empty view is clicked, by calling getData on the activity
 * held by the ClassKnowledgeCallback that installed this listener. Each click first goes to
 * EventAspect.logClickEvent as an EmptyRetryClosure holding this listener, the view and a new join
 * point. The refetch happens in onClickBody when the closure runs.
 */
package com.lorvitix.yifenceng.teacher.report.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EmptyRetryListener implements View.OnClickListener {

    private  final ClassKnowledgeCallback callback;

    EmptyRetryListener(ClassKnowledgeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJp, this, this, v);
            EventAspect aspectOf = EventAspect.aspectOf();
            Object[] argObjects = new Object[]{this, v, joinPoint};
            aspectOf.logClickEvent(new EmptyRetryClosure(argObjects).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    static final void onClickBody(EmptyRetryListener listener, View v,JoinPoint jp) {
        // Refetches with the activity's current classId, chapterId and type.
        listener.callback.activity.getData();
    }

    private static JoinPoint.StaticPart onClickJp = null ;
    private static void initJoinPoint(){
        Factory factory = new Factory("ClassExerciseReportActivity.java", EmptyRetryListener.class);
        onClickJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.lorvitix.yifenceng.teacher.report.view.EmptyRetryListener",
                        "android.view.View", "v", "",
                        "void"),
                188);}
    static {
        initJoinPoint();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws its argument unchanged; the unchecked cast lets checked throwables pass through
        // onClick.
        throw (T) thrown;
    }
}

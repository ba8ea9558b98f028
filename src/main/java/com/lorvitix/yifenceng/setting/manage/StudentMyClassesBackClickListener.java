/*
 * The static join-point description for onClick is built once, when the class loads, and shared by
 * every instance. Each click packs this listener, the view and a new join point into a
 * StudentMyClassesBackClickListenerClosure and hands it to EventAspect. The closure's run is what
 * reaches onClickBody.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back button listener. Each click goes through EventAspect.logClickEvent before
 * onClickBody finishes the activity.
 */
class StudentMyClassesBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final StudentMyClassesActivity activity;

    StudentMyClassesBackClickListener(StudentMyClassesActivity activity) {
        this.activity = activity;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("StudentMyClassesActivity.java", StudentMyClassesBackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.setting.manage.StudentMyClassesBackClickListener", "android.view.View", "v", "", "void"), 81);
    }

    static {
        initStaticParts();
    }

    @Override
    public void onClick(View v) {
        try {
            // The order of this array must match the casts in the closure's run: listener, view,
            // join point.
            Object[] args = new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)};
            EventAspect.aspectOf().logClickEvent(new StudentMyClassesBackClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Throwables from the aspect, checked ones included, are rethrown unwrapped.
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(StudentMyClassesBackClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable leaves without being wrapped. The
        // RuntimeException return type only lets callers write it after throw.
        throw (T) thrown;
    }
}

/*
 * Handles the home button of the finish dialog. It opens MainStudentActivity and then finishes the
 * redo activity. The click goes to EventAspect.logClickEvent as a HomeClickClosure holding the
 * listener, the view and a join point built from the class-wide template. handleClick runs only
 * when that closure runs, not directly from onClick.
 */
package com.lorvitix.yifenceng.student.studenterrorredo.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.main.MainStudentActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeClickListener implements android.view.View.OnClickListener {
    /**
     * Built once in the static initializer and reused by every click to make a new join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final StudentErrorRedoDemoActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StudentErrorRedoDemoActivity.java", HomeClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.studenterrorredo.view.HomeClickListener", "android.view.View", "v", "", "void"), 439);
    }

    HomeClickListener(StudentErrorRedoDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 点击先交给EventAspect记录，再由闭包执行handleClick
        try {
            JoinPoint joinPoint=Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect eventAspect=EventAspect.aspectOf();
            Object[] arr=new Object[]{this,v,joinPoint};
            HomeClickClosure closure=new HomeClickClosure(arr);
            // The navigation in handleClick happens only when the closure's run method is called.
            eventAspect.logClickEvent(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(HomeClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent();
        // The explicit Intent is addressed from the activity's base context to
        // MainStudentActivity.
        intent.setClass(listener.activity.getBaseContext(), MainStudentActivity.class);
        listener.activity.startActivity(intent);
        // Finishing after startActivity takes this screen off the back stack, so Back from the
        // main screen does not return to it.
        listener.activity.finish();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the caught Throwable as is; the generic cast only lets Java accept it without a
        // throws clause.
        throw (T) thrown;
    }
}

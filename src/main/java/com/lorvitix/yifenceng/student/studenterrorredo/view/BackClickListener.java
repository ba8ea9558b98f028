/*
 * Closes the activity when the toolbar's back control is tapped. The click is not handled
 * directly: onClick builds a join point, packs the listener, view and join point into a
 * BackClickClosure and hands it to EventAspect.logClickEvent. The closure's run method is what
 * reaches handleClick. The join point template is created once, when the class loads, and every
 * click builds a fresh join point from it.
 */
package com.lorvitix.yifenceng.student.studenterrorredo.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements android.view.View.OnClickListener {
    /**
     * Set by the static initializer before any instance exists, so onClick can always read it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final StudentErrorRedoDemoActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StudentErrorRedoDemoActivity.java", BackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.studenterrorredo.view.BackClickListener", "android.view.View", "v", "", "void"), 116);
    }

    BackClickListener(StudentErrorRedoDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 点击先交给EventAspect记录，再由闭包执行handleClick
        try {
            JoinPoint joinPoint=Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect eventAspect=EventAspect.aspectOf();
            Object[] arr=new Object[]{this,v,joinPoint};
            BackClickClosure closure=new BackClickClosure(arr);
            // onClick never calls handleClick itself; the closure passed to logClickEvent is the
            // route to it.
            eventAspect.logClickEvent(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, checked or not, leave onClick unchanged even though
            // onClick declares no exceptions.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(BackClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

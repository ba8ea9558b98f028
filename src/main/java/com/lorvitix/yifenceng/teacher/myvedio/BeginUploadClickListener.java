/*
 * Starts an upload on CommitVedioActivity when the bound view is tapped, by calling its
 * beginupload from handleClick. onClick builds a join point from the static part prepared at class
 * load and hands EventAspect.logClickEvent a BeginUploadClickListenerClosure carrying listener,
 * view and join point.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeginUploadClickListener implements View.OnClickListener {
    final CommitVedioActivity activity;

    BeginUploadClickListener(CommitVedioActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(BeginUploadClickListener listener, View v, JoinPoint point) {
        listener.activity.beginupload();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            EventAspect.aspectOf().logClickEvent((new BeginUploadClickListenerClosure(new Object[]{
                    this, v, point
            })).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }




    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("CommitVedioActivity.java", BeginUploadClickListener.class);
        joinPoint =  factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.BeginUploadClickListener", "android.view.View", "v", "", "void"), 110);

    }
    /**
     * Declared after the static block but with no initializer, so the value initJoinPoints stores
     * is kept; adding = null here would reset it after the block runs.
     */
    private static JoinPoint.StaticPart joinPoint;
}

/*
 * Closes VedioManagerActivity on click, after passing the click through EventAspect.logClickEvent.
 * Class loading runs initStaticParts to build the onClick static part. onClick turns it into a
 * per-click join point, stores listener, view and join point in a three-slot array for
 * ManagerBackClickListenerClosure, and passes the linked closure on. onClickBody, called from that
 * closure, does the finish.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ManagerBackClickListener implements View.OnClickListener {
    final VedioManagerActivity activity;
    static final void onClickBody(ManagerBackClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }


    ManagerBackClickListener(VedioManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect eventAspect = EventAspect.aspectOf();
            // The slot order must match what ManagerBackClickListenerClosure.run reads back.
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = joinPoint;
            // the click is logged by the aspect, which then proceeds to close the activity
            eventAspect.logClickEvent(new ManagerBackClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throws the original throwable, checked or not, because rethrow's type parameter is
            // inferred as RuntimeException here.
            throw rethrow(throwable);
        }
    }
    /**
     * The null initializer must stay above the static block; moved below it, the initializer would
     * clear the value initStaticParts sets.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("VedioManagerActivity.java", ManagerBackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.ManagerBackClickListener", "android.view.View", "v", "", "void"), 69);
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th; 
    }
}

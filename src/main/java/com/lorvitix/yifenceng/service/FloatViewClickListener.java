/*
 * Routes floating-button clicks through EventAspect. Each onClick builds a join point from a
 * static part that is made once at class load. It then packs the listener, view and join point
 * into a FloatViewClickClosure and passes that to logClickEvent, which can run onClickBody through
 * the closure.
 */
package com.lorvitix.yifenceng.service;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FloatViewClickListener implements android.view.View.OnClickListener {

    final FloatViewService service;
    private static JoinPoint.StaticPart clickJoinPoint = null;

    FloatViewClickListener(FloatViewService service1) {
        service = service1;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FloatViewService.java", FloatViewClickListener.class);
        // Describes onClick(View v) with declaring type FloatViewClickListener; changing these strings
        // changes what the aspect receives.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.service.FloatViewClickListener", "android.view.View", "v", "", "void"), 210);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The order is fixed: FloatViewClickClosure.run reads index 0 as the listener, 1 as
            // the view and 2 as the join point.
            Object[] args = {this, v, jp};
            aspect.logClickEvent(new FloatViewClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is rethrown unchanged.
     * The RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

    static final void onClickBody(FloatViewClickListener floatViewClickListener, View v, JoinPoint joinPoint) {
    }
}

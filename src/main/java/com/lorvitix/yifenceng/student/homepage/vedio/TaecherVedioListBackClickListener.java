/*
 * Finishes TaecherVedioListActivity when the toolbar back button is clicked, routing the click
 * through EventAspect first. onClick creates a join point from the static part set up at class
 * load. It bundles the listener, view and join point into a closure for logClickEvent. The
 * closure's run calls onClickBody, which finishes the activity.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TaecherVedioListBackClickListener implements View.OnClickListener {
    final TaecherVedioListActivity activity;

    TaecherVedioListBackClickListener(TaecherVedioListActivity activity) {
        this.activity = activity;
    }

    /**
     * Assigned once by the static initializer before any click; every onClick hands it to makeJP.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TaecherVedioListActivity.java", TaecherVedioListBackClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.homepage.vedio.TaecherVedioListBackClickListener", "android.view.View", "v", "", "void"), 76);
    }

    static final void onClickBody(TaecherVedioListBackClickListener listener, View v, JoinPoint thisJoinPoint) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.logClickEvent(new TaecherVedioListBackClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Rethrows the caught Throwable unwrapped; the unchecked cast to T lets a checked exception
     * leave onClick, which declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T { throw (T) e; }
}

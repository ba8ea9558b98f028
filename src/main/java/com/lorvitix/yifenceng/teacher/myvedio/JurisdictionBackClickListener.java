/*
 * Closes SetJurisdictionActivity after the click passes through EventAspect.logClickEvent, leaving
 * CommitVedioActivity.microType untouched, unlike the confirm button. onClick makes a join point
 * from the static part set at class load and packs listener, view and join point into a
 * JurisdictionBackClickListenerClosure. That closure's run calls onClickBody, which just calls
 * finish.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class JurisdictionBackClickListener implements View.OnClickListener {
    /**
     * Must stay above the static block: the null initializer runs first, then initStaticParts
     * fills it in.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SetJurisdictionActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SetJurisdictionActivity.java", JurisdictionBackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.JurisdictionBackClickListener", "android.view.View", "v", "", "void"), 66);
    }

    JurisdictionBackClickListener(SetJurisdictionActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(JurisdictionBackClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            // Slots are listener, view and join point; JurisdictionBackClickListenerClosure.run
            // casts them in that order.
            EventAspect.aspectOf().logClickEvent(new JurisdictionBackClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}

/*
 * Closes ProofIdentityActivity when its toolbar back control is clicked, with every click passed
 * through EventAspect first. onClick builds a JoinPoint from a static part created once when the
 * class loads. It packs the listener, the view and that join point into a
 * ProofIdentityBackClickListenerClosure and hands it to EventAspect.logClickEvent. The closure's
 * run calls onClickBody, which calls finish on the stored activity.
 */
package com.lorvitix.yifenceng.login;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back-button listener for ProofIdentityActivity. Its real body lives in onClickBody so
 * that EventAspect can wrap every click.
 */
class ProofIdentityBackClickListener implements View.OnClickListener {
    final ProofIdentityActivity activity;
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticParts();
    }

    /**
     * This must run before any onClick, because makeJP reads onClickStaticPart; the static
     * initializer ensures that.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("ProofIdentityActivity.java", ProofIdentityBackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.login.ProofIdentityBackClickListener", "android.view.View", "v", "", "void"), 57);
    }

    static final void onClickBody(ProofIdentityBackClickListener listener, View v, JoinPoint thisJoinPoint) {
        listener.activity.finish();
    }

    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] closureState = {this, v, point};
            // the aspect logs the click and then runs the original body through the closure
            aspect.logClickEvent(new ProofIdentityBackClickListenerClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    ProofIdentityBackClickListener(ProofIdentityActivity activity) {
        this.activity = activity;
    }

    /**
     * The unchecked cast lets a checked Throwable leave onClick, which declares none, without
     * being wrapped; the RuntimeException return type only lets the caller write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

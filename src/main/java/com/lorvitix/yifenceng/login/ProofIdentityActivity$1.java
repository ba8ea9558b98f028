package com.lorvitix.yifenceng.login;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back-button listener for ProofIdentityActivity. Its real body lives in onClick_aroundBody0 so
 * that EventAspect can wrap every click.
 */
class ProofIdentityActivity$1 implements View.OnClickListener {
    final ProofIdentityActivity this$0;
    /**
     * Set once in the static initializer and shared by every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProofIdentityActivity.java", ProofIdentityActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.login.ProofIdentityActivity$1", "android.view.View", "v", "", "void"), 57);
    }

    /**
     * The actual click action: it closes the activity.
     */
    static final void onClick_aroundBody0(ProofIdentityActivity$1 ajc$this, View v, JoinPoint thisJoinPoint) {
        ajc$this.this$0.finish();
    }

    public void onClick(View v) {
        try {
            // A fresh join point is made per click, carrying this listener and the clicked view.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] closureState = {this, v, makeJP};
            // the aspect logs the click and then runs the original body through the closure
            aspect.logClickEvent(new ProofIdentityActivity$1$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable from the aspect leave onClick, which declares none,
            // without wrapping it.
            throw rethrow(undeclared);
        }
    }

    ProofIdentityActivity$1(ProofIdentityActivity this$0) {
        this.this$0 = this$0;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

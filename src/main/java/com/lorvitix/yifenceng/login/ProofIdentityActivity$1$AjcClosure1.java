package com.lorvitix.yifenceng.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets EventAspect run the original click body. state holds the listener, the clicked view and the
 * join point, in that order.
 */
public class ProofIdentityActivity$1$AjcClosure1 extends AroundClosure {
    public ProofIdentityActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ProofIdentityActivity$1.onClick_aroundBody0((ProofIdentityActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

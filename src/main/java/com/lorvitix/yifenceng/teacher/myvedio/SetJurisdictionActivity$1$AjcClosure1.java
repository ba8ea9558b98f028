package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that carries the back-button body. state holds the listener, the clicked view and the
 * join point, in that order, matching the casts in run.
 */
public class SetJurisdictionActivity$1$AjcClosure1 extends AroundClosure {
    public SetJurisdictionActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        SetJurisdictionActivity$1.onClick_aroundBody0((SetJurisdictionActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

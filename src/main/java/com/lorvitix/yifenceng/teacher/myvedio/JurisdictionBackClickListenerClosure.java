/*
 * Runs the back button's body on demand: it ignores the passed arguments, reads listener, view and
 * join point from the state array saved at construction, calls
 * JurisdictionBackClickListener.onClickBody and returns null.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JurisdictionBackClickListenerClosure extends AroundClosure {
    public JurisdictionBackClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        JurisdictionBackClickListener.onClickBody((JurisdictionBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Holds the listener, view and join point from construction and, when run, ignores its argument,
 * casts the three state slots in that order for JurisdictionConfirmClickListener.onClickBody and
 * returns null.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JurisdictionConfirmClickListenerClosure extends AroundClosure {
    public JurisdictionConfirmClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        JurisdictionConfirmClickListener.onClickBody((JurisdictionConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

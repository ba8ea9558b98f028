package com.lorvitix.yifenceng.teacher.schoolerrorbook.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for toolbar clicks. run unpacks the listener, view and join point and calls the real
 * onClick body.
 */
public class SchoolErrorBook2FragmentActivity$1$AjcClosure1 extends AroundClosure {
    public SchoolErrorBook2FragmentActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SchoolErrorBook2FragmentActivity$1.onClick_aroundBody0((SchoolErrorBook2FragmentActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

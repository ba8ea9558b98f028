/*
 * Keeps the array built by ClassManageClickListener.onClick, holding listener, view and join point
 * in that order. On run it casts them back and calls handleClick, does not read args and returns
 * null.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click handling of ClassManageClickListener when the aspect proceeds.
 */
public class ClassManageClickListenerClosure extends AroundClosure {

    public ClassManageClickListenerClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ClassManageClickListener.handleClick((ClassManageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Keeps the array that BackClickListener.onClick builds, holding listener, view and join point in
 * that order. On run it casts those three entries back and calls handleClick, ignores args and
 * returns null.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click handling of BackClickListener when the aspect proceeds.
 */
public class BackClickListenerClosure extends AroundClosure {

    public BackClickListenerClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.handleClick((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

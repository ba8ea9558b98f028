/*
 * Holds the listener, view and join point packed by BackClickListener.onClick and, when run, calls
 * BackClickListener.performClick with them, ignoring the args passed in.
 */
package com.lorvitix.yifenceng.setting;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        BackClickListener.performClick((BackClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}

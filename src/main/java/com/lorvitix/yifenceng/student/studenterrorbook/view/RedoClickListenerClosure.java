/*
 * Lets the click advice run RedoClickListener.onClickAround by unpacking the stored listener, view
 * and join point.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RedoClickListenerClosure extends AroundClosure {
    public RedoClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0, 1 and 2 of state must hold listener, view and join point in that order, or the
        // casts here fail with ClassCastException.
        RedoClickListener.onClickAround((RedoClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Around closure for NoClickListener. run ignores its argument and calls onClickBody with the
 * listener, view and join point that the constructor stored, in that order.
 */
package com.lorvitix.yifenceng.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NoClickListenerClosure extends AroundClosure {
    public NoClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        NoClickListener.onClickBody((NoClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

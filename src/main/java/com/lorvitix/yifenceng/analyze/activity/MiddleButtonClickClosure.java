/*
 * Holds a click's listener, view and join point as state. When run, it casts state[0], state[1]
 * and state[2] and calls MiddleButtonClickListener.onClickBody, returning null.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MiddleButtonClickClosure extends AroundClosure {
    public MiddleButtonClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MiddleButtonClickListener.onClickBody((MiddleButtonClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

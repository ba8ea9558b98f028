/*
 * Wraps a click so an around-style aspect can run it: run ignores its arguments and calls
 * AddClickListener.onClickBody with the listener, view and join point stored in state.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddClickClosure extends AroundClosure {
    public AddClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;


        AddClickListener.onClickBody((AddClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

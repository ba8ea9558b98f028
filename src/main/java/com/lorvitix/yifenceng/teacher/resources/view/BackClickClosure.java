/*
 * Wraps the back-button click logic as an AspectJ around closure: run takes the listener, view and
 * join point from state, calls BackClickListener.onClickBody and returns null.
 */
package com.lorvitix.yifenceng.teacher.resources.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.onClickBody((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Lets EventAspect proceed with a float-button click: run reads the listener, view and join point
 * from the state array and calls FloatViewClickListener.onClickBody.
 */
package com.lorvitix.yifenceng.service;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FloatViewClickClosure extends AroundClosure {
    public FloatViewClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FloatViewClickListener.onClickBody((FloatViewClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Holds one retry tap so the click aspect can run RetryClickListener.onClickBody later.
 */
package com.lorvitix.yifenceng.teacher.myvedio.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RetryClickListenerClosure extends AroundClosure {
    public RetryClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state is the array given at construction; run ignores its args, and a wrong element
        // order would fail with ClassCastException here.
        Object[] state = this.state;
        RetryClickListener.onClickBody((RetryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

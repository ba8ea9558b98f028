/*
 * Holds the listener, view and join point in state, in that order; run ignores its argument array,
 * calls MarkedHomeworkBackListener.onClickBody with them and returns null.
 */
package com.lorvitix.yifenceng.teacher.markhomework.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarkedHomeworkBackListenerClosure extends AroundClosure {
    public MarkedHomeworkBackListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MarkedHomeworkBackListener.onClickBody((MarkedHomeworkBackListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

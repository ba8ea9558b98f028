/*
 * Holds the listener, the clicked view and the join point in its state array. When run, it passes
 * them in that order to RetryClickListener.handleRetryClick, ignores its own args and returns
 * null.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RetryClickClosure extends AroundClosure {
    public RetryClickClosure(Object[] envs) {
        super(envs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RetryClickListener.handleRetryClick((RetryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);

        return null;
    }
}

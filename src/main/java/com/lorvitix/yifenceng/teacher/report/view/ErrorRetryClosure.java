/*
 * Unpacks the listener, view and join point saved by ErrorRetryListener.onClick and calls
 * ErrorRetryListener.onClickBody with them when the event aspect runs this closure.
 */
package com.lorvitix.yifenceng.teacher.report.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ErrorRetryClosure extends AroundClosure {
    public ErrorRetryClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state  = this.state;
        ErrorRetryListener.onClickBody((ErrorRetryListener) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}

/*
 * Adapts FinishClickListener's click to AspectJ's AroundClosure: run ignores its argument and
 * unpacks listener, view and join point from the constructor's array by position.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinishClickListenerClosure extends AroundClosure {
    public FinishClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FinishClickListener.onClickAround((FinishClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Carries the state of one empty-view click. When run, it unpacks that state by position
 * (listener, view, join point) into EmptyRetryClickListener.onClickBody and returns null.
 */
package com.lorvitix.yifenceng.student.homework.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EmptyRetryClickListenerClosure extends AroundClosure {
    public EmptyRetryClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        EmptyRetryClickListener.onClickBody((EmptyRetryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

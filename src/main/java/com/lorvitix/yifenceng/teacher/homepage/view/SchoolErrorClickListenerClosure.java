/*
 * Bridges the click advice back to SchoolErrorClickListener.onClickBody: run ignores its args
 * parameter, casts the constructor's state as listener, view and join point, and returns null.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SchoolErrorClickListenerClosure extends AroundClosure {
    public SchoolErrorClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SchoolErrorClickListener.onClickBody((SchoolErrorClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that lets EventAspect run the real click body. Its state holds the listener, the view
 * and the join point.
 */
public class ErrorActivity$3$AjcClosure1 extends AroundClosure {
    public ErrorActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ErrorActivity$3.onClick_aroundBody0((ErrorActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

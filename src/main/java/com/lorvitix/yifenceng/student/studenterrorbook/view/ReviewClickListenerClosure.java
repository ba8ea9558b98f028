/*
 * Carries one review click into EventAspect. run ignores its argument and unpacks the captured
 * state as listener, view and join point, the order onClick builds it in.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReviewClickListenerClosure extends AroundClosure {
    public ReviewClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReviewClickListener.onClickBody((ReviewClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

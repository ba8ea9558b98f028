/*
 * Holds the listener, the clicked view and the join point in its state array. When run is invoked,
 * it passes them to ScreenConfirmClickListener.onClickBody and returns null.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScreenConfirmClickClosure extends AroundClosure {
    public ScreenConfirmClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScreenConfirmClickListener.onClickBody((ScreenConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

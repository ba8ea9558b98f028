/*
 * Lets EventAspect proceed with the click: run unpacks the listener, view and join point stored at
 * construction, in that order, and calls onClickBody.
 */
package com.lorvitix.yifenceng.utils.permission;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NextStepClickListenerClosure extends AroundClosure {

    public NextStepClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NextStepClickListener.onClickBody((NextStepClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

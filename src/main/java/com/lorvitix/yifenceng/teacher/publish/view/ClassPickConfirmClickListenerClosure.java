package com.lorvitix.yifenceng.teacher.publish.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure handed to EventAspect. run forwards the stored listener, view and join point to
 * ClassPickConfirmClickListener.onClickBody.
 */
public class ClassPickConfirmClickListenerClosure extends AroundClosure {
    public ClassPickConfirmClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ClassPickConfirmClickListener.onClickBody((ClassPickConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

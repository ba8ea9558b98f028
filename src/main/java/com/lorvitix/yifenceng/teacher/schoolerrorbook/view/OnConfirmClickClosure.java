/*
 * Closure that unpacks its state as listener, view and join point, in that order, and passes them
 * to OnConfirmClickListener.handleClick when run; it ignores the run arguments and returns null.
 */
package com.lorvitix.yifenceng.teacher.schoolerrorbook.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnConfirmClickClosure extends AroundClosure {
    public OnConfirmClickClosure(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        OnConfirmClickListener.handleClick((OnConfirmClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

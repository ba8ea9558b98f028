/*
 * AspectJ around-closure for the title tap: run ignores its argument and calls
 * TitleClickListener.performClick with the state array's listener, view and join point.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

 final class TitleClickClosure extends AroundClosure {
    public TitleClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        TitleClickListener.performClick((TitleClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}

/*
 * AspectJ around-closure for the popup's cancel click: run ignores its argument and calls
 * PopCancelListener.performClick with the listener, view and join point stored at construction.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

 final class PopCancelClosure extends AroundClosure {
    public PopCancelClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        PopCancelListener.performClick((PopCancelListener)this.state[0],(View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}

/*
 * AspectJ around-closure for the toolbar back tap: run ignores its argument and calls
 * ToolbarBackListener.performClick using the listener, view and join point from state.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

 final class ToolbarBackClosure extends AroundClosure {
    public ToolbarBackClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        ToolbarBackListener.performClick((ToolbarBackListener)this.state[0],(View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}

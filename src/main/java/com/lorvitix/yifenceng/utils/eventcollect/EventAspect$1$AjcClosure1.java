package com.lorvitix.yifenceng.utils.eventcollect;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the listener's own onClick body with the listener, view and join point kept in state.
 */
public class EventAspect$1$AjcClosure1 extends AroundClosure {
    public EventAspect$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        EventAspect$1.onClick_aroundBody0((EventAspect$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

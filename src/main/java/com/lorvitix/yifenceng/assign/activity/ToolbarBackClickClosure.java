/*
 * Wraps a ToolbarBackClickListener click as an AspectJ around closure. run ignores its own
 * arguments and replays the listener, view and join point held in state.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToolbarBackClickClosure extends AroundClosure {

    public ToolbarBackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ToolbarBackClickListener.performClick((ToolbarBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}

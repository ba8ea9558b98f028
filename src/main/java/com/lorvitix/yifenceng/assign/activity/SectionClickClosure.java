/*
 * Wraps a SectionClickListener click as an AspectJ around closure. run ignores its own arguments
 * and replays the listener, view and join point held in state.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SectionClickClosure extends AroundClosure {

    public SectionClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SectionClickListener.performClick((SectionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}

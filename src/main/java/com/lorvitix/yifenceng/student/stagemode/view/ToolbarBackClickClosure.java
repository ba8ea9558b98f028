/*
 * Wraps a toolbar back click so that EventAspect can run its body.
 */
package com.lorvitix.yifenceng.student.stagemode.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToolbarBackClickClosure extends AroundClosure
{
    public ToolbarBackClickClosure(Object[] args)
    {
        super(args);
    }

    @Override public Object run(Object[] args)
    {
        // state is read in the order onClick packed it: listener, view, join point.
        Object[] state = this.state;
        ToolbarBackClickListener.onClickBody((ToolbarBackClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

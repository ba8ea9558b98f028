/*
 * Passes a cancel-button click on to CancelClickListener.onClickBody. run ignores its args and
 * casts the constructor's state array, in the order listener, view, join point. It returns null
 * because the body is void.
 */
package com.lorvitix.yifenceng.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickClosure extends AroundClosure
{
    public CancelClickClosure(Object[] args)
    {
        super(args);
    }

    public Object run(Object[] args)
    {
        Object[] state = this.state;
        CancelClickListener.onClickBody((CancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

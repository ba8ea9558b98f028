/*
 * Holds the listener, clicked view and join point that RepublishClickListener.onClick stores, and
 * when run it ignores its own arguments and calls onClickBody with them.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RepublishClickClosure extends AroundClosure
{
    public RepublishClickClosure(Object args[])
    {
        super(args);
    }

    public Object run(Object args[])
    {
        Object state[] = this.state;
        RepublishClickListener.onClickBody((RepublishClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

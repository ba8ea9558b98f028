/*
 * Holds the listener, clicked view and join point that BackClickListener.onClick stores, and when
 * run it ignores its own arguments and passes that stored state, in that order, to
 * BackClickListener.onClickBody.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure
{

    public BackClickClosure(Object args[])
    {
        super(args);
    }

    public Object run(Object args[])
    {
        Object state[] = this.state;
        BackClickListener.onClickBody((BackClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

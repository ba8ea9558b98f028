/*
 * Holds the listener, clicked view and join point from StatisticsItemClickListener.onClick, and
 * when run it ignores its own arguments and calls onClickBody with that state.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StatisticsItemClickClosure extends AroundClosure
{
    public StatisticsItemClickClosure(Object args[])
    {
        super(args);
    }

    public Object run(Object args[])
    {
        Object state[] = this.state;
        StatisticsItemClickListener.onClickBody((StatisticsItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

/*
 * Holds the activity, clicked view and join point that ClassStatisticsActivity.onClick stores, and
 * when run it ignores its own arguments and passes that state to onClickBody.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure
{
    public OnClickClosure(Object args[])
    {
        super(args);
    }

    public Object run(Object args[])
    {
        Object state[] = this.state;
        ClassStatisticsActivity.onClickBody((ClassStatisticsActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

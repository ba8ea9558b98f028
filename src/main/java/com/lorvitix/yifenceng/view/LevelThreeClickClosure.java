/*
 * Sends a third-level click on to LevelThreeClickListener.onClickBody, reading listener, view and
 * join point from the state given to its constructor. The args passed to run are ignored and the
 * method returns null.
 */
package com.lorvitix.yifenceng.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LevelThreeClickClosure extends AroundClosure
{
    public LevelThreeClickClosure(Object[] args)
    {
        super(args);
    }

    public Object run(Object[] args)
    {
        Object[] state = this.state;
        LevelThreeClickListener.onClickBody((LevelThreeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Wraps a back-click listener, its view and its join point in an AspectJ around-closure; run
 * unpacks that state and performs the click through BackClickListener.handleClick.
 */
package com.lorvitix.yifenceng.chat;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        BackClickListener.handleClick((BackClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}

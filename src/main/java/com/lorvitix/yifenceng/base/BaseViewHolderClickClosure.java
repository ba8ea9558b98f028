/*
 * Lets an aspect resume a holder click: run ignores its argument and casts state, which must hold
 * holder, view and join point in that order, for BaseViewHolder.handleClick.
 */
package com.lorvitix.yifenceng.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseViewHolderClickClosure extends AroundClosure {
    public BaseViewHolderClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseViewHolder.handleClick((BaseViewHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

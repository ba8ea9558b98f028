/*
 * Carries the state of one row click as an around closure. run unpacks the state and calls
 * ItemClickListener.handleClick, then returns null.
 */
package com.lorvitix.yifenceng.assign.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on the order built in ItemClickListener.onClick: listener, view, join
        // point.
        ItemClickListener.handleClick((ItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

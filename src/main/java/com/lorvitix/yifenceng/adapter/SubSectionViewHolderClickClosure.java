/*
 * Holds a view holder, a view and a join point, and run passes them in that order to
 * SubSectionAdapter.ViewHolder.handleClick, ignoring its own args and returning null.
 */
package com.lorvitix.yifenceng.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubSectionViewHolderClickClosure extends AroundClosure {
    public SubSectionViewHolderClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SubSectionAdapter.ViewHolder.handleClick((SubSectionAdapter.ViewHolder)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

/*
 * Holds the listener, the clicked view and the join point; run casts them back, calls
 * DrawerClickListener.onClickBody, and always returns null.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DrawerClickClosure extends AroundClosure {
    public DrawerClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DrawerClickListener.onClickBody((DrawerClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

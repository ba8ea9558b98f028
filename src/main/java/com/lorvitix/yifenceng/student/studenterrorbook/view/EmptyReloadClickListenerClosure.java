/*
 * A closure that holds the click listener, view and join point, and when run passes them to the
 * listener's onClickBody and returns null.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EmptyReloadClickListenerClosure extends AroundClosure {
    public EmptyReloadClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is ignored. The values come from the state array, in the order set by
        // EmptyReloadClickListener.onClick.
        EmptyReloadClickListener.onClickBody((EmptyReloadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

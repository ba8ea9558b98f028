/*
 * Holds the listener, view and join point given at construction and, when run, ignores its
 * argument array and passes them to CommitBackClickListener.handleClick, returning null.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommitBackClickListenerClosure extends AroundClosure {
    public CommitBackClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CommitBackClickListener.handleClick((CommitBackClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

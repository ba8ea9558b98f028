/*
 * Carries a group-detail click into onClickBody. run ignores its argument, takes the state from
 * construction in the order listener, view, join point, and returns null because onClick is void.
 */
package com.lorvitix.yifenceng.chat;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupDetailClickListenerClosure extends AroundClosure {
    public GroupDetailClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = getState();
        GroupDetailClickListener.onClickBody((GroupDetailClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.lorvitix.yifenceng.hottopic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks listener, view and join point in the order EmptyRetryClickListener.onClick stores
 * them, then runs onClickBody.
 */
public class EmptyRetryClickListenerClosure extends AroundClosure {

    public EmptyRetryClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        EmptyRetryClickListener
                .onClickBody((EmptyRetryClickListener) state[0],
                        (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

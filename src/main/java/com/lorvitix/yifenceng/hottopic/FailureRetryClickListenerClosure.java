package com.lorvitix.yifenceng.hottopic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls FailureRetryClickListener.onClickBody with state unpacked as listener, view, join point,
 * matching its onClick.
 */
public class FailureRetryClickListenerClosure extends AroundClosure {

    public FailureRetryClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FailureRetryClickListener
                .onClickBody((FailureRetryClickListener) state[0],
                        (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.lorvitix.yifenceng.hottopic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the back-button body with state laid out as listener, view, join point, the order
 * PullToRefreshBackClickListener.onClick packs it.
 */
public class PullToRefreshBackClickListenerClosure extends AroundClosure {

    public PullToRefreshBackClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PullToRefreshBackClickListener.onClickBody((PullToRefreshBackClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}

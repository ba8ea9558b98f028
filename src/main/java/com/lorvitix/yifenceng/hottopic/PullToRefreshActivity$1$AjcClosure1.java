package com.lorvitix.yifenceng.hottopic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the back-button body with state laid out as listener, view, join point, the order
 * PullToRefreshActivity$1.onClick packs it.
 */
public class PullToRefreshActivity$1$AjcClosure1 extends AroundClosure {

    public PullToRefreshActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PullToRefreshActivity$1.onClickBody((PullToRefreshActivity$1) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}

package com.lorvitix.yifenceng.hottopic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks listener, view and join point in the order PullToRefreshActivity$2$3.onClick stores
 * them, then runs onClickBody.
 */
public class PullToRefreshActivity$2$3$AjcClosure1 extends AroundClosure {

    public PullToRefreshActivity$2$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PullToRefreshActivity$2$3
                .onClickBody((PullToRefreshActivity$2$3) state[0],
                        (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

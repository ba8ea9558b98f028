package com.lorvitix.yifenceng.hottopic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls PullToRefreshActivity$2$1.onClickBody with state unpacked as listener, view, join point,
 * matching its onClick.
 */
public class PullToRefreshActivity$2$1$AjcClosure1 extends AroundClosure {

    public PullToRefreshActivity$2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PullToRefreshActivity$2$1
                .onClickBody((PullToRefreshActivity$2$1) state[0],
                        (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.lorvitix.yifenceng.teacher.myvedio.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the retry click handler for the aspect. State order is listener, view, join point, matching
 * onClick.
 */
public class BaseNetFragment$2$1$AjcClosure1 extends AroundClosure {
    public BaseNetFragment$2$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseNetFragment$2$1.onClickBody((BaseNetFragment$2$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

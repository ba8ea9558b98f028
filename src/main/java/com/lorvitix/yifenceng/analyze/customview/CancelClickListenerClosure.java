/*
 * Adapts the around-advice closure to CancelClickListener. run ignores its args parameter and
 * calls onClickBody with the state array captured at construction, cast in listener, view, join
 * point order.
 */
package com.lorvitix.yifenceng.analyze.customview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickListenerClosure extends AroundClosure {
    public CancelClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CancelClickListener.onClickBody((CancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Carries a click's listener, view and join point in its state array. When run, it passes them to
 * BaseButtonClickListener.onClickBody and returns null, because that body is void.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseButtonClickClosure extends AroundClosure {
    public BaseButtonClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseButtonClickListener.onClickBody((BaseButtonClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

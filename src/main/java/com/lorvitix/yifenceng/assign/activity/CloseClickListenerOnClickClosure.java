/*
 * State order is listener, view, join point. run casts each one back, calls
 * CloseClickListener.onClickBody and returns null.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseClickListenerOnClickClosure extends AroundClosure {
    public CloseClickListenerOnClickClosure(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CloseClickListener.onClickBody((CloseClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

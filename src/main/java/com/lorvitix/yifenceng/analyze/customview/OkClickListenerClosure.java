/*
 * Lets the aspect resume the OK click. run ignores its argument, unpacks the captured state array
 * and calls OkClickListener.onClickBody, returning null because that method is void.
 */
package com.lorvitix.yifenceng.analyze.customview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OkClickListenerClosure extends AroundClosure {
    public OkClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OkClickListener.onClickBody((OkClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

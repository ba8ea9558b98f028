/*
 * Links the click closure to ImproveButtonClickListener: run ignores its argument and calls
 * onClickBody with the listener, view and join point stored in state.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImproveButtonClickListenerClosure extends AroundClosure{public ImproveButtonClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ImproveButtonClickListener.onClickBody((ImproveButtonClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

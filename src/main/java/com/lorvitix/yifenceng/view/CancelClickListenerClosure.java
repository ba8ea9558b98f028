/*
 * Wraps a cancel-button click as an AspectJ around closure whose run calls
 * DialogCancelClickListener.onClickBody.
 */
package com.lorvitix.yifenceng.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickListenerClosure extends AroundClosure {
    public CancelClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds the array given to the constructor, so its order (listener, view, join
        // point) must match the array built in DialogCancelClickListener.onClick.
        DialogCancelClickListener.onClickBody((DialogCancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

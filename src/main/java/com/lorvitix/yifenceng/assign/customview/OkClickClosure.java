/*
 * Carries the state of one OK click as an around closure. run calls OkClickListener.handleClick
 * with the unpacked listener, view and join point.
 */
package com.lorvitix.yifenceng.assign.customview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OkClickClosure extends AroundClosure {
    public OkClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indices follow the array built in OkClickListener.onClick.
        OkClickListener.handleClick((OkClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

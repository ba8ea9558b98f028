/*
 * An AspectJ around-closure. run ignores its arguments and calls
 * AliasCancelClickListener.onClickBody with the listener, the clicked View and the JoinPoint held
 * in that order in its state array.
 */
package com.lorvitix.yifenceng.utils.eventcollect;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AliasCancelClickListenerClosure extends AroundClosure {
    public AliasCancelClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AliasCancelClickListener.onClickBody((AliasCancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

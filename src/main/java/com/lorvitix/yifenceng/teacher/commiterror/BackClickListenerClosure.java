/*
 * Holds the state array from BackClickListener.onClick and, when the aspect runs it, unpacks that
 * array into onClickBody, ignoring run's own arguments and returning null.
 */
package com.lorvitix.yifenceng.teacher.commiterror;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickListenerClosure extends AroundClosure {
    public BackClickListenerClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] _ajc_args) {
        Object[] state = this.state;
        BackClickListener.onClickBody((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Runs BackClickListener's click body when EventAspect proceeds. run ignores its argument and
 * unpacks the state array given at construction, so that array must hold listener, view and join
 * point in that order.
 */
package com.lorvitix.yifenceng.student.homepage1_3_5;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickListenerClosure extends AroundClosure {
    public BackClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.onClickBody((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.lorvitix.yifenceng.setting;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the listener's click body when the aspect proceeds. The state array must hold the listener,
 * the view and the join point, in that order.
 */
public class ChangePhone1Activity$1$AjcClosure1 extends AroundClosure {
    public ChangePhone1Activity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChangePhone1Activity$1.onClick_aroundBody0((ChangePhone1Activity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Keeps the array from ClassOverviewActivity.onClick, holding activity, view and join point in
 * that order. On run it casts them back, calls handleClick, ignores args and returns null.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click handling of ClassOverviewActivity when the aspect proceeds.
 */
public class ClassOverviewActivityClosure extends AroundClosure {

    public ClassOverviewActivityClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ClassOverviewActivity.handleClick((ClassOverviewActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Keeps the fragment, the clicked view and the join point in its state array. When run, it passes
 * them in that order to SchoolErrorBookFragment.onClickBody and returns null.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SchoolErrorBookFragmentClickClosure extends AroundClosure {
    public SchoolErrorBookFragmentClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SchoolErrorBookFragment.onClickBody((SchoolErrorBookFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

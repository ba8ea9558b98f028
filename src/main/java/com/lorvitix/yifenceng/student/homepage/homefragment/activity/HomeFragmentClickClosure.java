/*
 * Wraps a click so EventAspect can run it: run unpacks the saved fragment, view and join point and
 * calls HomeFragment.onClickBody.
 */
package com.lorvitix.yifenceng.student.homepage.homefragment.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFragmentClickClosure extends AroundClosure {
    public HomeFragmentClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeFragment.onClickBody((HomeFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * AspectJ around closure for the test-result back button. When EventAspect proceeds, run calls
 * TestResultActivity.BackClickListener.onClickBody with the listener, view and join point stored
 * in state.
 */
package com.lorvitix.yifenceng.student.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Body of the back click, run by EventAspect through AroundClosure.
 */
public class TestResultBackClickListenerClosure extends AroundClosure {
    public TestResultBackClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order must be listener, view, join point, or the casts below fail.
        Object[] state = this.state;
        TestResultActivity.BackClickListener.onClickBody((TestResultActivity.BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

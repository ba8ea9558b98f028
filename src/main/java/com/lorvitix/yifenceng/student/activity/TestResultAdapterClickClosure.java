/*
 * Runs the adapter's click body: run ignores its argument and calls onClickBody with the stored
 * adapter, view and join point, in that order.
 */
package com.lorvitix.yifenceng.student.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TestResultAdapterClickClosure extends AroundClosure {
    public TestResultAdapterClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        TestResultActivity.TestResultAdapter.onClickBody((TestResultActivity.TestResultAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

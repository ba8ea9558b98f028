/*
 * Runs TestResultAdapter's click body when EventAspect proceeds. run ignores its argument and
 * casts the constructor's state array as adapter, view and join point, the order built in
 * TestResultAdapter.onClick, then returns null because the body is void.
 */
package com.lorvitix.yifenceng.student.homepage1_3_5;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TestResultAdapterClickClosure extends AroundClosure {
    public TestResultAdapterClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeworkResultActivity35.TestResultAdapter.onClickBody((HomeworkResultActivity35.TestResultAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

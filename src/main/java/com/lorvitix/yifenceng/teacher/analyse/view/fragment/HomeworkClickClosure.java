/*
 * Keeps the listener, the clicked view and the join point in its state array and, when run, hands
 * them to HomeworkClickListener.handleClick and returns null.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeworkClickClosure extends AroundClosure {
    public HomeworkClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        HomeworkClickListener.handleClick((HomeworkClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}

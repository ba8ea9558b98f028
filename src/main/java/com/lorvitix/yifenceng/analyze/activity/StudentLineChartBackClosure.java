/*
 * Around-closure for the line chart's quit click; run ignores its argument and calls onClickBody
 * with the listener, view and join point stored at construction.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StudentLineChartBackClosure extends AroundClosure {
    public StudentLineChartBackClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StudentLineChartBackListener.onClickBody((StudentLineChartBackListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Around-advice closure for the toolbar back click: run reads the listener, view and join point
 * from state slots 0, 1 and 2, passes them to the listener's handleClick, and returns null.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExerciseDetailBackClickClosure extends AroundClosure {
    public ExerciseDetailBackClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ExerciseDetailBackClickListener.handleClick((ExerciseDetailBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Around-advice closure for the add-question click: run unpacks the listener, clicked view and
 * join point from its state array, in that order, and calls handleClick with them.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddQuestionClickClosure extends AroundClosure {
    public AddQuestionClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AddQuestionClickListener.handleClick((AddQuestionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

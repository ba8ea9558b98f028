/*
 * Carries the listener, the clicked view and the join point in state slots 0 to 2. When the aspect
 * proceeds on the linked join point, run unpacks them and performs the click body through
 * addQuestionClick.
 */
package com.lorvitix.yifenceng.teacher.home.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddQuestionClickClosure extends AroundClosure {
    public AddQuestionClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddQuestionClickListener listener = (AddQuestionClickListener) state[0];
        View v = (View) state[1];
        JoinPoint point = (JoinPoint) state[2];
        AddQuestionClickListener.addQuestionClick(listener, v, point);
        return null;
    }
}

/*
 * Runs the school-resource question toggle for one tap when the click aspect proceeds.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddQuestionClickListenerClosure extends AroundClosure {
    public AddQuestionClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // run ignores its args and reads the state array from construction; a different order in
        // onClick would make these casts throw ClassCastException.
        Object[] state = this.state;
        AddQuestionClickListener.onClickBody((AddQuestionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

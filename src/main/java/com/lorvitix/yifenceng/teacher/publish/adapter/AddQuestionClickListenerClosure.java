/*
 * Holds the arguments captured in AddQuestionClickListener.onClick and, when run, passes them from
 * its state array into onClickBody; the args parameter of run is ignored.
 */
package com.lorvitix.yifenceng.teacher.publish.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddQuestionClickListenerClosure extends AroundClosure {
    public AddQuestionClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddQuestionClickListener.onClickBody((AddQuestionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

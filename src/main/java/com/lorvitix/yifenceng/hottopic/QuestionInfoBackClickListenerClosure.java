/*
 * Runs the back-button click body of QuestionInfoBackClickListener: run ignores its args and
 * passes state's listener, view and join point, in that order, to onClickBody, then returns null.
 */
package com.lorvitix.yifenceng.hottopic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QuestionInfoBackClickListenerClosure extends AroundClosure {
    public QuestionInfoBackClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        QuestionInfoBackClickListener.onClickBody((QuestionInfoBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

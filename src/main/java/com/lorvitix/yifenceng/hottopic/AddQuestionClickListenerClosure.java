/*
 * Holds the listener, view and join point in the order AddQuestionClickListener.onClick packs
 * them, and on run hands them to onClickBody; run's own argument is ignored.
 */
package com.lorvitix.yifenceng.hottopic;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddQuestionClickListenerClosure extends AroundClosure {
    public AddQuestionClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AddQuestionClickListener.onClickBody((AddQuestionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

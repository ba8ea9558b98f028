/*
 * Holds one click's listener, view and join point, and when run passes them to
 * ClassErrorClickListener.onClickBody.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClassErrorClickListenerClosure extends AroundClosure {
    public ClassErrorClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run argument is ignored, and these casts must follow the order in which the caller
        // filled the state array.
        ClassErrorClickListener.onClickBody((ClassErrorClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.lorvitix.yifenceng.student.studenterrorredo.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state array from ExerciseClickListener.onClick (listener, view, join point) and runs
 * its handleClick.
 */
public class ExerciseClickClosure extends AroundClosure {

    public ExerciseClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ExerciseClickListener.handleClick((ExerciseClickListener) state[0],(android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

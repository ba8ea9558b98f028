/*
 * Holds the exit click's listener, view and join point so EventAspect can run the click body.
 */
package com.lorvitix.yifenceng.student.do_homework;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExitClickClosure extends AroundClosure {
    public ExitClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order must match the array that ExitClickListener.onClick builds.
        ExitClickListener.onClickBody((ExitClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}

/*
 * Holds the voice remark click's listener, view and join point so EventAspect can run its body.
 */
package com.lorvitix.yifenceng.student.do_homework;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TapeClickClosure extends AroundClosure {
    public TapeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order must match the array that TapeClickListener.onClick builds.
        TapeClickListener.onClickBody((TapeClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}

package com.lorvitix.yifenceng.student.homepage1_3_5;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The aspect runs this to do the toolbar back click; state holds listener, view and join point, in
 * that order.
 */
public class HomeworkResultActivity35$1$AjcClosure1 extends AroundClosure {
    public HomeworkResultActivity35$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        HomeworkResultActivity35$1.onClick_aroundBody0((HomeworkResultActivity35$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

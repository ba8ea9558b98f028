package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherHomePageFragment$26$AjcClosure1 extends AroundClosure {
    public TeacherHomePageFragment$26$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // run ignores its args parameter and calls the listener body with the state captured at
        // construction.
        Object[] state = this.state;
        TeacherHomePageFragment$26.onClick_aroundBody0((TeacherHomePageFragment$26) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

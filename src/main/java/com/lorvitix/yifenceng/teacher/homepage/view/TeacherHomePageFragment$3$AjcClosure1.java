package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherHomePageFragment$3$AjcClosure1 extends AroundClosure {
    public TeacherHomePageFragment$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state holds listener, view and join point in that order, as onClick built it; args is
        // unused.
        Object[] state = this.state;
        TeacherHomePageFragment$3.onClick_aroundBody0((TeacherHomePageFragment$3) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

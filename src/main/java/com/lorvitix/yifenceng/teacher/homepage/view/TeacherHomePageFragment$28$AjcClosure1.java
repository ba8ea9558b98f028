package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherHomePageFragment$28$AjcClosure1 extends AroundClosure {
    public TeacherHomePageFragment$28$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the captured state, not the args parameter; index order is listener, view, join
        // point.
        Object[] state = this.state;
        TeacherHomePageFragment$28.onClick_aroundBody0((TeacherHomePageFragment$28) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

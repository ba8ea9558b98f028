package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherHomePageFragment$7$AjcClosure1 extends AroundClosure {
    public TeacherHomePageFragment$7$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // args is ignored; the listener, view and join point come from state set in the
        // constructor.
        Object[] state = this.state;
        TeacherHomePageFragment$7.onClick_aroundBody0((TeacherHomePageFragment$7) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

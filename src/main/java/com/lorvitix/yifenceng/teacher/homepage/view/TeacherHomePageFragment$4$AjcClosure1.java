package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherHomePageFragment$4$AjcClosure1 extends AroundClosure {
    public TeacherHomePageFragment$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Casts must match the array built in TeacherHomePageFragment$4.onClick: listener, view,
        // join point.
        Object[] state = this.state;
        TeacherHomePageFragment$4.onClick_aroundBody0((TeacherHomePageFragment$4) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

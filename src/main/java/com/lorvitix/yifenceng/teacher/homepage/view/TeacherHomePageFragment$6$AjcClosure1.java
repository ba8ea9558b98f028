package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherHomePageFragment$6$AjcClosure1 extends AroundClosure {
    public TeacherHomePageFragment$6$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state order is listener, view, join point; changing either side breaks these casts.
        Object[] state = this.state;
        TeacherHomePageFragment$6.onClick_aroundBody0((TeacherHomePageFragment$6) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherHomePageFragment$5$AjcClosure1 extends AroundClosure {
    public TeacherHomePageFragment$5$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the captured state rather than args; returns null because the wrapped click body
        // is void.
        Object[] state = this.state;
        TeacherHomePageFragment$5.onClick_aroundBody0((TeacherHomePageFragment$5) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

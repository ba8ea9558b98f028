package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Bridges EventAspect back to the listener's real click body.
 */
public class TeacherHomePageFragment$9$AjcClosure1 extends AroundClosure {
    public TeacherHomePageFragment$9$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indices 0 to 2 must match the order {this, v, point} built in onClick.
        TeacherHomePageFragment$9 listener = (TeacherHomePageFragment$9)state[0];
        TeacherHomePageFragment$9.onClick_aroundBody0(listener, (View)state[1], (JoinPoint)state[2]);
        // onClick is void, so there is no result to hand back.
        return null;
    }
}

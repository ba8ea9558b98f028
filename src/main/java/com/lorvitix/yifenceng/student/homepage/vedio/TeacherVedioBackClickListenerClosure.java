package com.lorvitix.yifenceng.student.homepage.vedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the click arguments so that EventAspect's around advice can run the real click body
 * through run.
 */
public class TeacherVedioActivity$1$AjcClosure1 extends AroundClosure {
    public TeacherVedioActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in onClick: listener, view, join point.
        TeacherVedioActivity$1.onClick_aroundBody0((TeacherVedioActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.lorvitix.yifenceng.student.homepage.vedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds a teacher row click's arguments so that EventAspect's around advice can run the real body
 * through run.
 */
public class TeacherVedioActivity$Adapter$1$AjcClosure1 extends AroundClosure {
    public TeacherVedioActivity$Adapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in onClick: listener, view, join point.
        TeacherVedioActivity$Adapter$1.onClick_aroundBody0((TeacherVedioActivity$Adapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

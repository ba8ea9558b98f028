package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the update button's click body so the aspect can decide when it runs.
 */
public class TeacherHomePage1_4Fragment$1$AjcClosure1 extends AroundClosure {
    public TeacherHomePage1_4Fragment$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] obj = this.state;
        // Reads the state captured at construction and ignores args. Returns null because onClick
        // is void.
        TeacherHomePage1_4Fragment$1.onClick_aroundBody0((TeacherHomePage1_4Fragment$1)obj[0], (View)obj[1], (JoinPoint)obj[2]);
        return null;
    }
}

/*
 * Routes the advice back to TeacherRecommendClickListener.onClickBody: run ignores its args
 * parameter, casts the constructor's state as listener, view and join point, and returns null.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherRecommendClickListenerClosure extends AroundClosure {
    public TeacherRecommendClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TeacherRecommendClickListener.onClickBody((TeacherRecommendClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

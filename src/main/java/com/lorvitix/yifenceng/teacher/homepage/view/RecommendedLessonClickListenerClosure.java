package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendedLessonClickListenerClosure extends AroundClosure {
    public RecommendedLessonClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Casts state as listener, view, join point; returns null since onClickBody
        // returns nothing.
        Object[] state = this.state;
        RecommendedLessonClickListener.onClickBody((RecommendedLessonClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

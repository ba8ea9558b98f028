/*
 * AroundClosure that lets the click-logging advice run StudentHomeworkFragment's real click body,
 * by unpacking the state array it was built with.
 */
package com.lorvitix.yifenceng.student.homework.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StudentHomeworkFragmentClickClosure extends AroundClosure {
    public StudentHomeworkFragmentClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indices must match the array built in StudentHomeworkFragment.onClick: fragment, view,
        // join point.
        StudentHomeworkFragment.onClickBody((StudentHomeworkFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        // Returns null because the click body is void.
        return null;
    }
}

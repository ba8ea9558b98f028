/*
 * Restores the three state slots, in the order TeacherScrollClickListener.onClick packed them, and
 * calls its onClickBody; returns null because the body is void.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherScrollClickListenerClosure extends AroundClosure {
    public TeacherScrollClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        TeacherScrollClickListener.onClickBody((TeacherScrollClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

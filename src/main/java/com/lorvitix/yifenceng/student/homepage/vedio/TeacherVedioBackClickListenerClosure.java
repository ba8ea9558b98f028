/*
 * Restores listener, view and join point from the state array filled by
 * TeacherVedioBackClickListener.onClick, in that order, and forwards them to its onClickBody;
 * returns null.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherVedioBackClickListenerClosure extends AroundClosure {
    public TeacherVedioBackClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        TeacherVedioBackClickListener.onClickBody((TeacherVedioBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

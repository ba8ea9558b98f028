/*
 * Casts the state array from TeacherRowClickListener.onClick back to listener, view and join
 * point, in that order, and calls its onClickBody.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherRowClickListenerClosure extends AroundClosure {
    public TeacherRowClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        TeacherRowClickListener.onClickBody((TeacherRowClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

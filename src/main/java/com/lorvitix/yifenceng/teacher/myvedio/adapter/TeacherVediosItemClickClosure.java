/*
 * Holds the click's listener, view and join point so the click logger can run the real click body
 * later. run ignores its argument and reads state in the order onClick builds it.
 */
package com.lorvitix.yifenceng.teacher.myvedio.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherVediosItemClickClosure extends AroundClosure {

    public TeacherVediosItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TeacherVediosItemClickListener.onClickBody((TeacherVediosItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

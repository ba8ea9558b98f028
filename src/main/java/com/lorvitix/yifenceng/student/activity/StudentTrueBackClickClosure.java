/*
 * Carries the back listener, view and join point captured in StudentTrueBackClickListener.onClick,
 * and when run passes them to its onClickBody, ignoring args and returning null.
 */
package com.lorvitix.yifenceng.student.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 点击事件切面
public class StudentTrueBackClickClosure extends AroundClosure {
    public StudentTrueBackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StudentTrueBackClickListener.onClickBody((StudentTrueBackClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}

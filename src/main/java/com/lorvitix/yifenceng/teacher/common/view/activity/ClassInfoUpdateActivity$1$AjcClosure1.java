package com.lorvitix.yifenceng.teacher.common.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClassInfoUpdateActivity$1$AjcClosure1 extends AroundClosure {
    public ClassInfoUpdateActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the listener, the view and the join point, in the order
        // ClassInfoUpdateActivity$1.onClick builds them.
        Object[] state = this.state;
        ClassInfoUpdateActivity$1.onClick_aroundBody0((ClassInfoUpdateActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

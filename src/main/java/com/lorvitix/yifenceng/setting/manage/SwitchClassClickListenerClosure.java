package com.lorvitix.yifenceng.setting.manage;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure that unpacks the listener, view and join point and runs the right
 * button's click body.
 */
public class StudentMyClassesActivity$2$AjcClosure1 extends AroundClosure {
    public StudentMyClassesActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StudentMyClassesActivity$2.onClick_aroundBody0((StudentMyClassesActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

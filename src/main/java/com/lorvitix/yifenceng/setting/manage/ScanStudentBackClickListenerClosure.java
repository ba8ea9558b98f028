package com.lorvitix.yifenceng.setting.manage;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScanStudentActivity$1$AjcClosure1 extends AroundClosure {
    public ScanStudentActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * state holds the listener, the view and the join point in that order, matching the array
     * built in ScanStudentActivity$1.onClick.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScanStudentActivity$1.onClick_aroundBody0((ScanStudentActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

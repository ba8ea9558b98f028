package com.lorvitix.yifenceng.setting.manage;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScanStudentBackClickListenerClosure extends AroundClosure {
    public ScanStudentBackClickListenerClosure(Object[] args) {
        super(args);
    }

    /**
     * state holds the listener, the view and the join point in that order, matching the array
     * built in ScanStudentBackClickListener.onClick.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScanStudentBackClickListener.onClickBody((ScanStudentBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

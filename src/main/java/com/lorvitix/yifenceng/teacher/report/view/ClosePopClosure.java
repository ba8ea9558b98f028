/*
 * Unpacks the listener, view and join point stored by ClosePopListener.onClick and runs
 * ClosePopListener.onClickBody when the event aspect invokes this closure.
 */
package com.lorvitix.yifenceng.teacher.report.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClosePopClosure extends AroundClosure {
    public ClosePopClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] obj  = this.state;
        ClosePopListener.onClickBody((ClosePopListener) obj[0],(View) obj[1],(JoinPoint) obj[2]);
        return null;
    }
}

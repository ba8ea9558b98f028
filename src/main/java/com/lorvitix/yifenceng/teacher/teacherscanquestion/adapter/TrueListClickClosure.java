/*
 * Holds the listener, the clicked view and the join point so the click aspect can later run
 * TrueListClickListener.onClickBody; run reads the array given at construction, not its own
 * argument, and returns null.
 */
package com.lorvitix.yifenceng.teacher.teacherscanquestion.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TrueListClickClosure extends AroundClosure {
    public TrueListClickClosure(Object[] state) { super(state); }
    @Override
    public Object run(Object[] state) {
        Object[] args = this.state;
        View view = (View) args[1];
        TrueListClickListener listener = (TrueListClickListener) args[0];
        TrueListClickListener.onClickBody(listener, view, (JoinPoint) args[2]);
        return null;
    }
}

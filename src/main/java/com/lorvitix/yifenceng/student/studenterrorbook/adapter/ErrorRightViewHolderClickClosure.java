/*
 * Holds a chapter-row click for EventAspect: run ignores its argument and passes the state array's
 * holder, view and join point, in that order, to SErrorRightAdapter.ViewHolder.onClickBody,
 * returning null.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ErrorRightViewHolderClickClosure extends AroundClosure {
    public ErrorRightViewHolderClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SErrorRightAdapter.ViewHolder.onClickBody((SErrorRightAdapter.ViewHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Wraps a click's saved arguments so an aspect can later run
 * StudentErrorRedoDemoActivity.handleClick with them.
 */
package com.lorvitix.yifenceng.student.studenterrorredo.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityClickClosure extends AroundClosure {

    public ActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the slot order activity, view, join point used when onClick builds the
        // state array.
        StudentErrorRedoDemoActivity.handleClick((StudentErrorRedoDemoActivity) state[0],(android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Holds the listener, the clicked view and the join point for the around-advice chain; when run,
 * it casts them back in that order, calls StudentCollectionSearchActivityEmptyListener.onClickBody
 * and returns null.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StudentCollectionSearchActivityEmptyListenerClosure extends AroundClosure{
    public StudentCollectionSearchActivityEmptyListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StudentCollectionSearchActivityEmptyListener.onClickBody((StudentCollectionSearchActivityEmptyListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

/*
 * Holds a CollectionClickListener click's listener, view and join point, and calls onClickBody
 * with them when run.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CollectionClickListenerClosure extends AroundClosure {
    public CollectionClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indices 0 to 2 follow the array built in CollectionClickListener.onClick.
        CollectionClickListener.onClickBody((CollectionClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

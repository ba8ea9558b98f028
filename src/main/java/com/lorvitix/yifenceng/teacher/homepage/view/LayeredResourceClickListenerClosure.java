/*
 * Holds the listener, view and join point packed by a click, and when the around advice calls run,
 * hands that stored state to LayeredResourceClickListener.onClickBody.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LayeredResourceClickListenerClosure extends AroundClosure {
    public LayeredResourceClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Casts must match the array built in LayeredResourceClickListener.onClick: listener, view,
        // join point.
        Object[] state = this.state;
        // The args parameter goes unused; only the state captured at construction reaches the
        // body.
        LayeredResourceClickListener.onClickBody((LayeredResourceClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

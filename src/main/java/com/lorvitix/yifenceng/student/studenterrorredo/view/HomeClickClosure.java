/*
 * Holds a home click's arguments so that running the closure calls HomeClickListener.handleClick.
 */
package com.lorvitix.yifenceng.student.studenterrorredo.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeClickClosure extends AroundClosure {

    public HomeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on the order listener, view, join point used in
        // HomeClickListener.onClick.
        HomeClickListener.handleClick((HomeClickListener) state[0],(android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

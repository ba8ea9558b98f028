package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DraftClickListenerClosure extends AroundClosure {
    public DraftClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The captured state is used and the run argument is ignored.
        Object[] state = this.state;
        DraftClickListener listener = (DraftClickListener)state[0];
        // The casts follow the element order set in DraftClickListener.onClick: listener, view,
        // join point.
        DraftClickListener.onClickBody(listener, (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

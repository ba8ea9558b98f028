package com.lorvitix.yifenceng.teacher.publish.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishAdapter$1$AjcClosure1 extends AroundClosure {
    public PublishAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the listener, the view and the join point, in the order onClick packs them.
        Object[] state = this.state;
        PublishAdapter$1.onClick_aroundBody0((PublishAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SchoolErrorBookFragment$1$AjcClosure1 extends AroundClosure {
    public SchoolErrorBookFragment$1$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Unpacks listener, view and join point in the order $1.onClick packs them.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        SchoolErrorBookFragment$1.onClick_aroundBody0((SchoolErrorBookFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

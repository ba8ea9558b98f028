package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SchoolErrorBookFragment$2$AjcClosure1 extends AroundClosure {
    public SchoolErrorBookFragment$2$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Unpacks listener, view and join point in the order $2.onClick packs them.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        SchoolErrorBookFragment$2.onClick_aroundBody0((SchoolErrorBookFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

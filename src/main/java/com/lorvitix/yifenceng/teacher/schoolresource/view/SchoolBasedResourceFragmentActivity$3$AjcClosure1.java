package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for the toolbar back click: it unpacks the state array and runs the click body.
 */
public class SchoolBasedResourceFragmentActivity$3$AjcClosure1 extends AroundClosure { 

    public SchoolBasedResourceFragmentActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The indexes follow the order {this, v, point} built in
        // SchoolBasedResourceFragmentActivity$3.onClick.
        Object[] state = (Object[]) this.state;
        SchoolBasedResourceFragmentActivity$3.onClick_aroundBody0((SchoolBasedResourceFragmentActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

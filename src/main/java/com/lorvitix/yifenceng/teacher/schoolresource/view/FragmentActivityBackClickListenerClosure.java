/*
 * Holds the state of one back tap so EventAspect can later call
 * FragmentActivityBackClickListener.onClickBody, which finishes the activity.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FragmentActivityBackClickListenerClosure extends AroundClosure { 

    public FragmentActivityBackClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The indexes follow the order {this, v, point} built in
        // FragmentActivityBackClickListener.onClick.
        Object[] state = this.state;
        // run ignores its args; onClickBody returns nothing, so null is the value handed back to
        // the aspect.
        FragmentActivityBackClickListener.onClickBody((FragmentActivityBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

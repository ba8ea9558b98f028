/*
 * AspectJ around closure for the class-management back button. When EventAspect proceeds, run
 * unpacks the listener, view and join point from state and calls
 * ClassManageBackClickListener.onClickBody, which finishes the activity.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClassManageBackClickListenerClosure extends AroundClosure {
    public ClassManageBackClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The array captured at construction is used; the args passed to run are ignored.
        Object[] state = this.state;
        ClassManageBackClickListener.onClickBody((ClassManageBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

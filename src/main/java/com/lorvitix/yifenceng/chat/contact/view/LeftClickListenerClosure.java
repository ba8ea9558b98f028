/*
 * Carries the listener, view and join point that LeftClickListener.onClick packed. When
 * EventAspect proceeds, run calls LeftClickListener.onClickBody, which finishes the activity.
 */
package com.lorvitix.yifenceng.chat.contact.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LeftClickListenerClosure extends AroundClosure {
    public LeftClickListenerClosure(Object[] args){
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored. Values come from state in packing order: listener, view,
        // join point.
        LeftClickListener.onClickBody((LeftClickListener) state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}

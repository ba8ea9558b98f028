/*
 * Carries the listener, view and join point that RightClickListener.onClick packed. When
 * EventAspect proceeds, run calls RightClickListener.onClickBody, which runs addMembers.
 */
package com.lorvitix.yifenceng.chat.contact.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RightClickListenerClosure extends AroundClosure {
    public RightClickListenerClosure(Object[] args){
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored. Values come from state in packing order: listener, view,
        // join point.
        RightClickListener.onClickBody((RightClickListener) state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}

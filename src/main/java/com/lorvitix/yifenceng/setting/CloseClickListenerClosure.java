/*
 * Holds the listener, view and join point as state and, when run, unpacks them in that order to
 * call CloseClickListener.onClickBody, returning null.
 */
package com.lorvitix.yifenceng.setting;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseClickListenerClosure extends AroundClosure { 
    public CloseClickListenerClosure(Object[] args) { 
        super(args); 
    } 
    
    @Override
    public Object run(Object[] args) { 
        Object[] state = this.state;
        CloseClickListener.onClickBody((CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]); 
        return null; }
}

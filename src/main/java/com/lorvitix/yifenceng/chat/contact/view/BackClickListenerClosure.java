/*
 * Closure that EventAspect receives for a back click; running it calls
 * BackClickListener.onClickBody with the three values stored in its state.
 */
package com.lorvitix.yifenceng.chat.contact.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickListenerClosure extends AroundClosure {
    public BackClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        // Reads state, not args, so slots 0, 1 and 2 must hold the listener, view and join point
        // in the order onClick packed them.
        BackClickListener.onClickBody((BackClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}

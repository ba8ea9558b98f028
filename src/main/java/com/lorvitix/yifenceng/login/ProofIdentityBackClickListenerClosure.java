/*
 * Closure handed to EventAspect: its state holds the listener, view and join point in that order,
 * and run ignores its own arguments, calls onClickBody with them and returns null.
 */
package com.lorvitix.yifenceng.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProofIdentityBackClickListenerClosure extends AroundClosure {
    public ProofIdentityBackClickListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ProofIdentityBackClickListener.onClickBody((ProofIdentityBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Adapts the click body to AspectJ's around-closure form: the array given at construction becomes
 * state, and run() ignores its own args, unpacks state into
 * UserAgreementBackClickListener.onClickBody and returns null.
 */
package com.lorvitix.yifenceng.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserAgreementBackClickListenerClosure extends AroundClosure {
    public UserAgreementBackClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The casts depend on the order fixed in onClick: listener, then view, then join point.
        UserAgreementBackClickListener.onClickBody((UserAgreementBackClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}

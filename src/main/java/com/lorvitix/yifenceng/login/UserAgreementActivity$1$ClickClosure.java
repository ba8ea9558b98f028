package com.lorvitix.yifenceng.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserAgreementActivity$1$ClickClosure extends AroundClosure {
    public UserAgreementActivity$1$ClickClosure(Object[] args) {
        super(args);
    }

    /**
     * Reads state as listener, view, join point, the order onClick packs them in.
     */
    @Override
    public Object run(Object[] args) {
        UserAgreementActivity$1.onClickBody((UserAgreementActivity$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}

package com.lorvitix.yifenceng.utils.permission;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click back into onClickBody; state holds the listener, view and join point in the
 * order onClick packs them.
 */
public class PermissionActivity$4$AjcClosure1 extends AroundClosure {

    public PermissionActivity$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PermissionActivity$4.onClickBody((PermissionActivity$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

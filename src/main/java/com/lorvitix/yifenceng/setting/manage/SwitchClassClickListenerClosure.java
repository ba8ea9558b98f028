/*
 * Holds one switch-button click's listener, view and join point, and its run passes them to
 * SwitchClassClickListener.onClickBody. It reads its stored state, not the args given to run.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SwitchClassClickListenerClosure extends AroundClosure {
    public SwitchClassClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SwitchClassClickListener.onClickBody((SwitchClassClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

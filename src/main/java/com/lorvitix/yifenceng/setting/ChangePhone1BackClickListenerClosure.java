/*
 * Holds the state captured when the back arrow is tapped and, once run, calls
 * ChangePhone1BackClickListener.onClickBody with that state.
 */
package com.lorvitix.yifenceng.setting;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChangePhone1BackClickListenerClosure extends AroundClosure {
    public ChangePhone1BackClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // run ignores its args parameter and reads the array given to the constructor, in the
        // order onClick built it.
        Object[] state = this.state;
        ChangePhone1BackClickListener.onClickBody((ChangePhone1BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Wraps the back-button click body as an AspectJ around-closure; run ignores its argument and
 * calls onClickBody with the listener, view and join point stored in state.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StudentGetMedalBackListener.onClickBody((StudentGetMedalBackListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Carries a back-button tap through the click-logging advice and runs the real handler when that
 * advice proceeds.
 */
package com.lorvitix.yifenceng.teacher.collection.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order of listener, view and join point matches what onClick packs.
        BackClickListener.handleClick((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

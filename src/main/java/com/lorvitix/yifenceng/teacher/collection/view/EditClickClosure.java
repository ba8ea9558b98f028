/*
 * Carries an Edit-button tap through the click-logging advice and then runs EditClickListener's
 * handler with the listener and view.
 */
package com.lorvitix.yifenceng.teacher.collection.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditClickClosure extends AroundClosure {
    public EditClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        EditClickListener.handleClick((EditClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

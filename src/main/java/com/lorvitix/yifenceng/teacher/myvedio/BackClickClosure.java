/*
 * Carries the back listener, the tapped view and the join point in its state; when run, it passes
 * them to BackClickListener.handleClick and returns null.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.handleClick((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

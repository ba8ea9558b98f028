/*
 * Wraps the back-click arguments (listener, view, join point) in an AspectJ AroundClosure. When
 * the aspect advice proceeds, run calls the real click body, handleBackClick.
 */
package com.lorvitix.yifenceng.teacher.studentmanage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure{
    public BackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.handleBackClick((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

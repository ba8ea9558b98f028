/*
 * Wraps one back click's listener, view and join point so that run can invoke
 * BackClickListener.onClickBody with them.
 */
package com.lorvitix.yifenceng.teacher.teacherscanquestion;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickListenerClosure extends AroundClosure {
    public BackClickListenerClosure(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        // The array argument is ignored; the values come from the state array given to the
        // constructor.
        BackClickListener.onClickBody((BackClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}

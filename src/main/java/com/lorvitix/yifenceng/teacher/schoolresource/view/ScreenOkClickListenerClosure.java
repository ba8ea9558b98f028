/*
 * Carries the state array from ScreenOkClickListener.onClick and, when run, calls handleClick with
 * it.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScreenOkClickListenerClosure extends AroundClosure {

   public ScreenOkClickListenerClosure(Object[] state){
       super(state);
   }



    public   Object run(Object[] args) {
        Object[] state = this.state;
        // The indexes match the array built in onClick (listener, view, join point); args are
        // ignored and null is returned.
        ScreenOkClickListener.handleClick((ScreenOkClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

/*
 * Holds the listener, view and join point captured in onClick and, when run, passes them to
 * RateFilterClickListener.handleConfirmClick.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RateFilterClickListenerClosure extends AroundClosure {
   public RateFilterClickListenerClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      RateFilterClickListener.handleConfirmClick((RateFilterClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}

/*
 * Holds the listener, view and join point as closure state; when the event aspect runs it, run
 * passes them in that order to EmptyRetryClickListener.handleClick.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EmptyRetryClickListenerClosure extends AroundClosure { 
   public EmptyRetryClickListenerClosure(Object[] args) { 
      super(args); 
   } 

   @Override
   public Object run(Object[] args) { 
      Object[] state = this.state; 
      EmptyRetryClickListener.handleClick((EmptyRetryClickListener)state[0], (View)state[1], (JoinPoint)state[2]); return null; 
   } 
}

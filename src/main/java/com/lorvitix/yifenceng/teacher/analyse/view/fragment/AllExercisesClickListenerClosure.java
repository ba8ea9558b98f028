/*
 * Holds the clicked listener, its view and its join point as closure state; when the event aspect
 * runs it, run unpacks them in that order into AllExercisesClickListener.handleClick.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AllExercisesClickListenerClosure extends AroundClosure { 
   public AllExercisesClickListenerClosure(Object[] args) { 
      super(args); 
   } 

   @Override
   public Object run(Object[] args) { 
      Object[] state = this.state; 
      AllExercisesClickListener.handleClick((AllExercisesClickListener)state[0], (View)state[1], (JoinPoint)state[2]); return null; 
   } 
}

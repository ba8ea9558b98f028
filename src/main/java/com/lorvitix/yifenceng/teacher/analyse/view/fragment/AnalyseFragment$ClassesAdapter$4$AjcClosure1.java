package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the first-exercise click body. state holds this, view and joinPoint, in the order onClick
 * packs them.
 */
public class AnalyseFragment$ClassesAdapter$4$AjcClosure1 extends AroundClosure { 
   public AnalyseFragment$ClassesAdapter$4$AjcClosure1(Object[] args) { 
      super(args); 
   } 

   @Override
   public Object run(Object[] args) { 
      Object[] state = this.state; 
      AnalyseFragment$ClassesAdapter$4.handleClick((AnalyseFragment$ClassesAdapter$4)state[0], (View)state[1], (JoinPoint)state[2]); return null; 
   } 
}

package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the second-exercise click body. state holds this, view and joinPoint, in the order onClick
 * packs them.
 */
public class AnalyseFragment$ClassesAdapter$5$AjcClosure1 extends AroundClosure { 
   public AnalyseFragment$ClassesAdapter$5$AjcClosure1(Object[] args) { 
      super(args); 
   } 

   @Override
   public Object run(Object[] args) { 
      Object[] state = this.state; 
      AnalyseFragment$ClassesAdapter$5.handleClick((AnalyseFragment$ClassesAdapter$5)state[0], (View)state[1], (JoinPoint)state[2]); return null; 
   } 
}

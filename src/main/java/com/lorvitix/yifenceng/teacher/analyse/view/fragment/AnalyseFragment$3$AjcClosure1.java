package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the empty-view retry body. state holds this, view and joinPoint, in the order onClick packs
 * them.
 */
public class AnalyseFragment$3$AjcClosure1 extends AroundClosure { 
   public AnalyseFragment$3$AjcClosure1(Object[] args) { 
      super(args); 
   } 

   @Override
   public Object run(Object[] args) { 
      Object[] state = this.state; 
      AnalyseFragment$3.handleClick((AnalyseFragment$3)state[0], (View)state[1], (JoinPoint)state[2]); return null; 
   } 
}

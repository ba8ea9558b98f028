package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the header click body. state holds this, view and joinPoint, in the order onClick packs
 * them.
 */
public class AnalyseFragment$2$AjcClosure1 extends AroundClosure { 
   public AnalyseFragment$2$AjcClosure1(Object[] args) { 
      super(args); 
   } 

   @Override
   public Object run(Object[] args) { 
      Object[] state = this.state; 
      AnalyseFragment$2.handleClick((AnalyseFragment$2)state[0], (View)state[1], (JoinPoint)state[2]); return null; 
   } 
}

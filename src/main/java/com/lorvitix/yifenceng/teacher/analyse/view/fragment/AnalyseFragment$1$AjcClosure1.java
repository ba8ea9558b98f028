package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the toolbar click body. state holds this, view and joinPoint, in the order onClick packs
 * them.
 */
public class AnalyseFragment$1$AjcClosure1 extends AroundClosure { 
   public AnalyseFragment$1$AjcClosure1(Object[] args) { 
      super(args); 
   } 

   @Override
   public Object run(Object[] args) { 
      Object[] state = this.state; 
      AnalyseFragment$1.handleClick((AnalyseFragment$1)state[0], (View)state[1], (JoinPoint)state[2]); return null; 
   } 
}

/*
 * Lets AspectJ resume the click: run ignores its args, casts state[0..2] back to listener, view
 * and join point, and calls SortFilterClickListener.onClickBody.
 */
package com.lorvitix.yifenceng.analyze.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SortFilterClickListenerClosure extends AroundClosure {
   public SortFilterClickListenerClosure(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      SortFilterClickListener.onClickBody((SortFilterClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}

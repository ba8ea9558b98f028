/*
 * Closure handed to EventAspect for a "完成" click; run ignores its args and unpacks state in the
 * order onClick packed it to call performClick.
 */
package com.lorvitix.yifenceng.teacher.collection.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SingleCompleteClickListenerClosure extends AroundClosure {
  public SingleCompleteClickListenerClosure(Object[] args) {
      super(args);
  }

  public Object run(Object[] args) {
      Object[] state = this.state;
      SingleCompleteClickListener.performClick((SingleCompleteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
  }
}

/*
 * Closure for an "编辑" click; run ignores its args and calls performClick with the listener, view
 * and join point that onClick stored in state.
 */
package com.lorvitix.yifenceng.teacher.collection.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SingleEditClickListenerClosure extends AroundClosure {
  public SingleEditClickListenerClosure(Object[] args) {
      super(args);
  }

  public Object run(Object[] args) {
      Object[] state = this.state;
      SingleEditClickListener.performClick((SingleEditClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
  }
}

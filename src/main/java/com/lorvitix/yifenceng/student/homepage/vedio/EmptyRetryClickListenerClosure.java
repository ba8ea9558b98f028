/*
 * Holds the state array from EmptyRetryClickListener.onClick. run ignores its parameter, unpacks
 * the stored listener, view and join point into onClickBody, and returns null.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EmptyRetryClickListenerClosure extends AroundClosure {
  public EmptyRetryClickListenerClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Index order must match the array built in EmptyRetryClickListener.onClick.
    Object[] state = this.state;EmptyRetryClickListener.onClickBody((EmptyRetryClickListener)state[0], (View)state[1], (JoinPoint)state[2]);return null;
  }
}

/*
 * Holds the state array from StartClickListener.onClick so the click body can be run later. run
 * ignores its parameter, unpacks the stored listener, view and join point into onClickBody, and
 * returns null.
 */
package com.lorvitix.yifenceng.student.homepage.testmyself.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartClickListenerClosure extends AroundClosure {
  public StartClickListenerClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Index order must match the array built in StartClickListener.onClick.
    Object[] state = this.state;StartClickListener.onClickBody((StartClickListener)state[0], (View)state[1], (JoinPoint)state[2]);return null;
  }
}

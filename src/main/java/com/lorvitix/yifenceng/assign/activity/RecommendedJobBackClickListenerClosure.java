/*
 * Resumes the recommended-job back click for EventAspect: run ignores its argument, unpacks state
 * in the order onClick built it, and calls onClickBody.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendedJobBackClickListenerClosure extends AroundClosure {
  public RecommendedJobBackClickListenerClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    RecommendedJobBackClickListener.onClickBody((RecommendedJobBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

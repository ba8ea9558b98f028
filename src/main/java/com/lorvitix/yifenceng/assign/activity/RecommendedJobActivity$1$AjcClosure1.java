package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the listener, the view and the join point in that order, so the aspect can run the toolbar
 * click body.
 */
public class RecommendedJobActivity$1$AjcClosure1 extends AroundClosure {
  public RecommendedJobActivity$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    RecommendedJobActivity$1.onClick_aroundBody0((RecommendedJobActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the listener, the view and the join point in that order, and runs the row tap body with
 * them.
 */
public class RecommendedJobActivity$ListAdapter$2$AjcClosure1 extends AroundClosure {
  public RecommendedJobActivity$ListAdapter$2$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    RecommendedJobActivity$ListAdapter$2.onClick_aroundBody0((RecommendedJobActivity$ListAdapter$2) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

/*
 * Routes an AspectJ proceed back to the activity: run ignores its args and calls
 * RecommendedJobActivity.onClickBody with state's activity, view and join point, returning null.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendedJobActivityClickClosure extends AroundClosure {
  public RecommendedJobActivityClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    RecommendedJobActivity.onClickBody((RecommendedJobActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

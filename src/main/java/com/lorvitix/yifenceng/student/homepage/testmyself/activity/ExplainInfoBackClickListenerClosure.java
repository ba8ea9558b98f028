package com.lorvitix.yifenceng.student.homepage.testmyself.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Deferred call to finishOnClick. state holds the listener, the clicked view and the join point,
 * in that order.
 */
public class ExplainInfoActivity$1$AjcClosure1 extends AroundClosure {
  public ExplainInfoActivity$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = ((Object[]) this.state);
    ExplainInfoActivity$1.finishOnClick((ExplainInfoActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

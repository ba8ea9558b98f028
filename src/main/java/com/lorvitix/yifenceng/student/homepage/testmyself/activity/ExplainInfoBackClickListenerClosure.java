/*
 * Closure passed to EventAspect on a back click. run ignores its argument and calls finishOnClick
 * with the listener, view and join point stored at construction.
 */
package com.lorvitix.yifenceng.student.homepage.testmyself.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExplainInfoBackClickListenerClosure extends AroundClosure {
  public ExplainInfoBackClickListenerClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ExplainInfoBackClickListener.finishOnClick((ExplainInfoBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

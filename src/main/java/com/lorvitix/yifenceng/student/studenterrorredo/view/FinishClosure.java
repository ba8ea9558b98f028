/*
 * Holds the listener, view and join point as state. run ignores its own argument, casts state back
 * in that order, calls FinishClickListener.onClickBody and returns null.
 */
package com.lorvitix.yifenceng.student.studenterrorredo.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinishClosure extends AroundClosure {
  public FinishClosure(Object[] args) {
    super(args);
  }

  @Override public Object run(Object[] args) {
    Object[] state = this.state;
    FinishClickListener.onClickBody((FinishClickListener) state[0],(View)state[1],(JoinPoint) state[2]);
    return null;
  }
}

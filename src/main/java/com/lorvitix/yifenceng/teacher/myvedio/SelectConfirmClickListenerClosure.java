package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for SelectConfirmClickListener. It unpacks the saved listener, view and join point and runs
 * the click body.
 */
public class SelectConfirmClickListenerClosure extends AroundClosure {
  public SelectConfirmClickListenerClosure(Object[] args) {
    super(args);
  }

  public java.lang.Object run(Object[] args) {
    Object[] state = (Object[])getState();
    SelectConfirmClickListener.onClickBody((SelectConfirmClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}

package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for SelectListBackClickListener. It unpacks the saved listener, view and join point and runs
 * the click body.
 */
public class SelectListBackClickListenerClosure extends AroundClosure {
  public SelectListBackClickListenerClosure(Object[] args) {
    super(args);
  }

  public java.lang.Object run(Object[] args) {
    Object[] state = (Object[])getState();
    SelectListBackClickListener.onClickBody((SelectListBackClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}

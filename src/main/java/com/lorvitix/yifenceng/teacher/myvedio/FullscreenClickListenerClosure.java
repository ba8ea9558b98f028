package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for FullscreenClickListener. It unpacks the saved listener, view and join point and runs the
 * click body.
 */
public class FullscreenClickListenerClosure extends AroundClosure {
  public FullscreenClickListenerClosure(Object[] args) {
    super(args);
  }

  public java.lang.Object run(Object[] args) {
    Object[] state = (Object[])getState();
    FullscreenClickListener.onClickBody((FullscreenClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}

package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for PlayBackClickListener. It unpacks the saved listener, view and join point and runs the
 * click body.
 */
public class PlayBackClickListenerClosure extends AroundClosure {
  public PlayBackClickListenerClosure(Object[] args) {
    super(args);
  }

  public java.lang.Object run(Object[] args) {
    Object[] state = (Object[])getState();
    PlayBackClickListener.onClickBody((PlayBackClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}

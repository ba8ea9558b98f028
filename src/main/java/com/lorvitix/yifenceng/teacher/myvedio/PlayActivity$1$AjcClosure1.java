package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for PlayActivity$1. It unpacks the saved listener, view and join point and runs the
 * click body.
 */
public class PlayActivity$1$AjcClosure1 extends AroundClosure {
  public PlayActivity$1$AjcClosure1(Object[] args) {
    super(args);
  }

  public java.lang.Object run(Object[] args) {
    Object[] state = (Object[])getState();
    PlayActivity$1.onClick_aroundBody0((PlayActivity$1) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}

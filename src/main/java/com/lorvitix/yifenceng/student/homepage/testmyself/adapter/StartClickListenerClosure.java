package com.lorvitix.yifenceng.student.homepage.testmyself.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the start-button click body when EventAspect proceeds.
 */
public class HomeAdapter$1$AjcClosure1 extends AroundClosure {
  public HomeAdapter$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Index order must match the array built in HomeAdapter$1.onClick.
    Object[] state = (Object[]) this.state;HomeAdapter$1.onClick_aroundBody0((HomeAdapter$1)state[0], (View)state[1], (JoinPoint)state[2]);return null;
  }
}

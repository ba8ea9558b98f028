package com.lorvitix.yifenceng.student.homepage.vedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the retry-click body when EventAspect proceeds.
 */
public class BaseNetFragment$1$1$AjcClosure1 extends AroundClosure {
  public BaseNetFragment$1$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Index order must match the array built in BaseNetFragment$1$1.onClick.
    Object[] state = (Object[]) this.state;BaseNetFragment$1$1.onClick_aroundBody0((BaseNetFragment$1$1)state[0], (View)state[1], (JoinPoint)state[2]);return null;
  }
}

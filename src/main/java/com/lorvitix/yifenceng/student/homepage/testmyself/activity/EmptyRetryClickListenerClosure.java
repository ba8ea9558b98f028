package com.lorvitix.yifenceng.student.homepage.testmyself.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body with the state packed in onClick, read in the order listener, view, join
 * point.
 */
public class ToTestMyselfActivity$3$AjcClosure1 extends AroundClosure {
  public ToTestMyselfActivity$3$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ToTestMyselfActivity$3.onClick_aroundBody0((ToTestMyselfActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

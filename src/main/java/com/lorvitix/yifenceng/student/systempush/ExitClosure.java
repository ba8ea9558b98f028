/*
 * State holds the listener, view and join point in the order ExitClickListener.onClick built them.
 * run ignores its argument, casts them back, calls onClickBody and returns null.
 */
package com.lorvitix.yifenceng.student.systempush;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExitClosure extends AroundClosure {
  public ExitClosure(Object[] args) {
    super(args);
  }

  @Override public Object run(Object[] args) {
    Object[] state = this.state;
    ExitClickListener.onClickBody((ExitClickListener) state[0],(View)state[1],(JoinPoint) state[2]);
    return null;
  }
}

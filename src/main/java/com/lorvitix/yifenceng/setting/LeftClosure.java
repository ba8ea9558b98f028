/*
 * Closure the aspect runs to proceed with a back click; it unpacks the stored listener, view and
 * join point and calls onClickBody.
 */
package com.lorvitix.yifenceng.setting;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LeftClosure extends AroundClosure {
  public LeftClosure(Object[] args) {
    super(args);
  }
  @Override
  public Object run(Object[] args) {
    LeftClickListener.onClickBody((LeftClickListener) this.state[0],(View) this.state[1],(JoinPoint) this.state[2]);
    return null;
  }
}

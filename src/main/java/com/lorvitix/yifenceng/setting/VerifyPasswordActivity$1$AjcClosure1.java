package com.lorvitix.yifenceng.setting;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the toolbar click into EventAspect as an AspectJ around-closure.
 */
public class VerifyPasswordActivity$1$AjcClosure1 extends AroundClosure {
  
  public VerifyPasswordActivity$1$AjcClosure1(Object[] args) {
    super(args);
  }
  
  /**
   * Reads state, not args; order {listener, view, joinPoint} must match $1.onClick.
   */
  public Object run(Object[] args) {
    VerifyPasswordActivity$1.onClickAroundBody((VerifyPasswordActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

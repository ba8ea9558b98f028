/*
 * Runs the back-button click body of VerifyPasswordBackClickListener: it casts the three stored
 * state entries and forwards them to the static onClickBody.
 */
package com.lorvitix.yifenceng.setting;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VerifyPasswordBackClickListenerClosure extends AroundClosure {
  
  public VerifyPasswordBackClickListenerClosure(Object[] args) {
    super(args);
  }
  
  /**
   * Reads state, not args; order {listener, view, joinPoint} must match VerifyPasswordBackClickListener.onClick.
   */
  public Object run(Object[] args) {
    VerifyPasswordBackClickListener.onClickBody((VerifyPasswordBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    // onClickBody is void, so the closure returns null.
    return null;
  }
}

/*
 * Lets the aspect resume an error-retry click by calling ErrorRetryClickListener.onClickBody with
 * the arguments saved at construction.
 */
package com.lorvitix.yifenceng.student.homepage.testmyself.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ErrorRetryClickListenerClosure extends AroundClosure {
  public ErrorRetryClickListenerClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The args parameter is unused; the state slots must keep the order onClick built them in.
    ErrorRetryClickListener.onClickBody((ErrorRetryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

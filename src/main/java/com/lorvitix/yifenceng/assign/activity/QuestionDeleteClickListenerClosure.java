/*
 * Returns control to the listener: run ignores its args and calls
 * QuestionDeleteClickListener.onClickBody with the listener, view and join point kept in state.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QuestionDeleteClickListenerClosure extends AroundClosure {
  public QuestionDeleteClickListenerClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    QuestionDeleteClickListener.onClickBody((QuestionDeleteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

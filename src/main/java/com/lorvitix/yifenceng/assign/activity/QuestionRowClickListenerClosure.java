/*
 * Replays the stored row click: run ignores its args and gives state[0], state[1] and state[2] as
 * listener, view and join point to QuestionRowClickListener.onClickBody.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QuestionRowClickListenerClosure extends AroundClosure {
  public QuestionRowClickListenerClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    QuestionRowClickListener.onClickBody((QuestionRowClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

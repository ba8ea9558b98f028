/*
 * Holds the item-toggle listener, its view and join point so the aspect can run
 * AddQuestionClickListener.onClickBody.
 */
package com.lorvitix.yifenceng.teacher.resources.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddQuestionClickListenerClosure extends AroundClosure {
  public AddQuestionClickListenerClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The casts follow the order this, v, joinPoint built in onClick; the args of run are not
    // used.
    Object[] state = this.state;
    AddQuestionClickListener.onClickBody((AddQuestionClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}

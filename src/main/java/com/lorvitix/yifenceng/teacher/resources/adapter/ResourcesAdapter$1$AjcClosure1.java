package com.lorvitix.yifenceng.teacher.resources.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the listener, view and join point so EventAspect can run the click body through
 * onClickBody.
 */
public class ResourcesAdapter$1$AjcClosure1 extends AroundClosure {
  public ResourcesAdapter$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = ((Object[])this.state);
    ResourcesAdapter$1.onClickBody((ResourcesAdapter$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}

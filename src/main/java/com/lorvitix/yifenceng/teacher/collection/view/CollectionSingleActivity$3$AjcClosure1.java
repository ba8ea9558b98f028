package com.lorvitix.yifenceng.teacher.collection.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure that unpacks listener, view and join point, then runs the click body.
 */
public class CollectionSingleActivity$3$AjcClosure1 extends AroundClosure {
  public CollectionSingleActivity$3$AjcClosure1(Object[] args) {
      super(args);
  }

  public Object run(Object[] args) {
      Object[] state = (Object[]) this.state;
      CollectionSingleActivity$3.performClick((CollectionSingleActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
  }
}

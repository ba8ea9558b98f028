/*
 * Holds the listener, clicked view and join point, in that order, and run passes them to
 * ToolbarBackListener.finishBody, ignoring its own arguments.
 */
package com.lorvitix.yifenceng.teacher.resources.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToolbarBackClosure extends AroundClosure {
  public ToolbarBackClosure(Object[] args) { super(args); }
  public Object run(Object[] args) {
    Object[] state = this.state;
    ToolbarBackListener.finishBody((ToolbarBackListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

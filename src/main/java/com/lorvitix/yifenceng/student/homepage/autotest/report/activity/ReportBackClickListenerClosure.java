package com.lorvitix.yifenceng.student.homepage.autotest.report.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AutoReprotActivity$1$AjcClosure1
  extends AroundClosure
{
  /**
   * args holds the listener, the view and the join point, in that order.
   */
  public AutoReprotActivity$1$AjcClosure1(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    // The state order must match the args array built in AutoReprotActivity$1.onClick.
    Object[] state = this.state;
    AutoReprotActivity$1.onClick_aroundBody0((AutoReprotActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

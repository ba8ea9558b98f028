/*
 * Holds the back-click arguments for EventAspect: run unpacks the listener, view and join point
 * from state, calls ReportBackClickListener.onClickBody and returns null.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.report.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReportBackClickListenerClosure
  extends AroundClosure
{
  public ReportBackClickListenerClosure(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    // The state order must match the args array built in ReportBackClickListener.onClick.
    Object[] state = this.state;
    ReportBackClickListener.onClickBody((ReportBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}

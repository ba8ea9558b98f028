/*
 * Handles clicks on ToTestMyselfActivity's error-state view by asking the presenter for data
 * again, with EventAspect seeing each click first. onClick creates a join point, wraps the
 * listener, view and join point in an ErrorRetryClickListenerClosure and passes it to
 * logClickEvent. onClickBody, which does the reload, is reached only through that closure.
 */
package com.lorvitix.yifenceng.student.homepage.testmyself.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ErrorRetryClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;

  final ToTestMyselfActivity activity;

  static {
    // Runs once at class load, so onClickStaticPart is ready before the constructor can run.
    initStaticParts();
  }

  ErrorRetryClickListener(ToTestMyselfActivity activity) {
    this.activity = activity;
  }

  static final void onClickBody(ErrorRetryClickListener listener, View v,
      final JoinPoint joinPoint) {
    // These are the same three steps as the empty-state retry: switch the view back to success,
    // open the progress dialog, then call getNetData with true.
    listener.activity.mathView.showSuccess();
    listener.activity.showDialog();
    listener.activity.testPresenter.getNetData(true);
  }

  @Override
  public void onClick(final View v) {
    try {
      // Each click gets a new join point that carries this listener as both this and target, and
      // the clicked view as its only argument.
      final JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
      final EventAspect aspect = EventAspect.aspectOf();
      final ProceedingJoinPoint linkClosureAndJoinPoint =
          new ErrorRetryClickListenerClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648);
      aspect.logClickEvent(linkClosureAndJoinPoint);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable unchecked
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static void initStaticParts() {
    final org.aspectj.runtime.reflect.Factory factory =
        new org.aspectj.runtime.reflect.Factory("ToTestMyselfActivity.java",
            ErrorRetryClickListener.class);
    onClickStaticPart =
        factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
            "com.lorvitix.yifenceng.student.homepage.testmyself.activity.ErrorRetryClickListener",
            "android.view.View", "v", "", "void"), 55);
  }
}

/*
 * Closes ToTestMyselfActivity when its toolbar back button is clicked, after passing the click
 * through EventAspect. onClick wraps the listener, view and join point in a
 * ToTestMyselfBackClickListenerClosure and hands it to logClickEvent. finish is called from
 * onClickBody only when that closure runs through the join point's proceed, so if the aspect does
 * not proceed, the activity stays open.
 */
package com.lorvitix.yifenceng.student.homepage.testmyself.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ToTestMyselfBackClickListener implements View.OnClickListener {
  /**
   * Built once in the static initializer from a signature describing onClick, and shared by every
   * join point that onClick creates.
   */
  private static JoinPoint.StaticPart onClickStaticPart = null;

  final ToTestMyselfActivity activity;

  static {
    initStaticParts();
  }

  ToTestMyselfBackClickListener(ToTestMyselfActivity activity) {
    this.activity = activity;
  }

  static final void onClickBody(ToTestMyselfBackClickListener listener, View v,
      final JoinPoint joinPoint) {
    listener.activity.finish();
  }

  @Override
  public void onClick(final View v) {
    try {
      final JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
      final EventAspect aspect = EventAspect.aspectOf();
      final ProceedingJoinPoint linkClosureAndJoinPoint =
          new ToTestMyselfBackClickListenerClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648);
      aspect.logClickEvent(linkClosureAndJoinPoint);
    } catch (Throwable thrown) {
      // Any throwable, checked or not, leaves onClick unchanged, because rethrow's cast to T is
      // erased and nothing gets wrapped.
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
            ToTestMyselfBackClickListener.class);
    onClickStaticPart =
        factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
            "com.lorvitix.yifenceng.student.homepage.testmyself.activity.ToTestMyselfBackClickListener",
            "android.view.View", "v", "", "void"), 47);
  }
}

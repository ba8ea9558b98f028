/*
 * Routes a toolbar tap on SystemPushHomeworkActivity through EventAspect. onClick wraps itself,
 * the view and a join point built from the static signature into an ExitClosure and passes it to
 * logClickEvent. The activity's exit confirmation appears only when that closure's run calls
 * onClickBody.
 */
package com.lorvitix.yifenceng.student.systempush;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExitClickListener implements View.OnClickListener {

  private static JoinPoint.StaticPart staticPart = null;

  static {
    initStaticPart();
  }

  private static void initStaticPart() {
    // Runs once from the static block, before any onClick can use staticPart to build a join
    // point.
    Factory factory = new Factory("SystemPushHomeworkActivity.java", ExitClickListener.class);
    staticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick",
            "com.lorvitix.yifenceng.student.systempush.ExitClickListener", "android.view.View", "v", "",
            "void"), 98);
  }

  // The click is routed through EventAspect so it gets logged before the body runs.
  @Override
  public void onClick(final View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
      EventAspect aspect = EventAspect.aspectOf();
      Object[] args = {this, v, joinPoint};
      aspect.logClickEvent(new ExitClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  final SystemPushHomeworkActivity activity;

  ExitClickListener(SystemPushHomeworkActivity activity) {
    this.activity = activity;
  }
  static final void onClickBody(ExitClickListener target, View v, JoinPoint joinPoint) {
    target.activity.exit();
  }

  // Rethrows any throwable unchecked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable leaves unchanged and T is
    // inferred as RuntimeException at the call site. The RuntimeException return type lets onClick
    // write throw rethrow(...).
    throw (T) thrown;
  }
}

/*
 * Closes a StudentSubjectiveErrorRedoActivity on click, but onClick never calls the body itself.
 * It builds an AspectJ join point from the static signature and wraps the listener, view and join
 * point in a FinishClosure. That closure goes to EventAspect.logClickEvent, and the activity's
 * finish() runs only when the closure's run reaches onClickBody.
 */
package com.lorvitix.yifenceng.student.studenterrorredo.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FinishClickListener implements View.OnClickListener {

  private static JoinPoint.StaticPart staticPart = null;

  static {
    initStaticPart();
  }

  private static void initStaticPart() {
    // Runs once from the static block when the class loads, so every onClick reuses one signature
    // describing onClick(View v) returning void.
    Factory factory = new Factory("StudentSubjectiveErrorRedoActivity.java", FinishClickListener.class);
    staticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick",
            "com.lorvitix.yifenceng.student.studenterrorredo.view.FinishClickListener",
            "android.view.View", "v", "", "void"), 133);
  }

  // The click is routed through EventAspect so it gets logged before the body runs.
  @Override
  public void onClick(final View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
      EventAspect aspect = EventAspect.aspectOf();
      // The order this, v, joinPoint must match the casts of state[0], state[1] and state[2] in
      // FinishClosure.run, or run fails with a ClassCastException.
      Object[] args = {this, v, joinPoint};
      aspect.logClickEvent(new FinishClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  final StudentSubjectiveErrorRedoActivity activity;

  FinishClickListener(StudentSubjectiveErrorRedoActivity activity) {
    this.activity = activity;
  }
  static final void onClickBody(FinishClickListener target, View v, JoinPoint joinPoint){
    target.activity.finish();
  }

  // Rethrows any throwable unchecked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

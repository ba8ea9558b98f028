/*
 * Finishes ExplainInfoActivity when its toolbar back button is clicked. A static block prepares a
 * description of this class's onClick method once. Each click builds a join point from it and
 * hands the aspect a closure that holds the listener, the view and the join point. The activity
 * finishes only when that closure's run method is invoked.
 */
package com.lorvitix.yifenceng.student.homepage.testmyself.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Toolbar back listener; each click is passed through EventAspect before the activity finishes.
 */
class ExplainInfoBackClickListener implements View.OnClickListener {
  final ExplainInfoActivity activity;

ExplainInfoBackClickListener(ExplainInfoActivity activity) {
  this.activity = activity;
}

  private static JoinPoint.StaticPart clickJoinPoint;

  /**
   * Called from the closure's run with the values packed in onClick.
   */
  static final void finishOnClick(ExplainInfoBackClickListener listener, View v,JoinPoint jp){
      listener.activity.finish();
  }

private static void initJoinPoints() {
  Factory factory = new Factory("ExplainInfoActivity.java", ExplainInfoBackClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1","onClick","com.lorvitix.yifenceng.student.homepage.testmyself.activity.ExplainInfoBackClickListener","android.view.View","v","",
                    "void"),120);
}

static {
    initJoinPoints();
}

  @Override
  public void onClick(View v) {
    try {
      JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
      EventAspect aspect = EventAspect.aspectOf();
      // Order matters: the closure casts element 0 to the listener, 1 to the view and 2 to the
      // join point.
      Object[] args = {this, v, jp};
      aspect.logClickEvent(new ExplainInfoBackClickListenerClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable unchecked, so the advice's checked exceptions pass through onClick.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

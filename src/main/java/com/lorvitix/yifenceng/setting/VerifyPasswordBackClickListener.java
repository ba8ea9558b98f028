/*
 * Finishes VerifyPasswordActivity when the toolbar's back arrow is tapped, handing each tap to
 * EventAspect's click logging. A static join-point descriptor for onClick is built once, when the
 * class loads. Each tap packs the listener, the view and a fresh join point into a closure that is
 * passed to logClickEvent. The step that actually closes the screen is onClickBody.
 */
package com.lorvitix.yifenceng.setting;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Toolbar back listener; the click is routed through EventAspect for event logging.
class VerifyPasswordBackClickListener implements View.OnClickListener {
  /**
   * Stays null until the static initializer below fills it in, which runs before any instance can
   * be created.
   */
  private static JoinPoint.StaticPart onClickStaticPart = null;

  final VerifyPasswordActivity activity;
  
  static {
    initStaticParts();
  }
  
  private static void initStaticParts() {
    Factory factory = new Factory("VerifyPasswordActivity.java", VerifyPasswordBackClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", 
        "onClick", "com.lorvitix.yifenceng.setting.VerifyPasswordBackClickListener", "android.view.View", "v", "", "void"), 78);
  }

  VerifyPasswordBackClickListener(VerifyPasswordActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Only finishes the held activity; the view and joinPoint arguments are not read.
   */
  static final void onClickBody(VerifyPasswordBackClickListener listener, View view, JoinPoint joinPoint) {
    listener.activity.finish();
  }
  
  public void onClick(View view) {
    try {
      // A new join point is built on each tap, with this as both caller and target and the clicked
      // view as its argument.
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      EventAspect eventAspect = EventAspect.aspectOf();
      Object[] args = { this, view, joinPoint };
      eventAspect.logClickEvent((new VerifyPasswordBackClickListenerClosure(args)).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // This lets a checked throwable raised during logging leave onClick, which declares none,
      // unchanged.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

package com.lorvitix.yifenceng.setting;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Toolbar back listener; the click is routed through EventAspect for event logging.
class VerifyPasswordActivity$1 implements View.OnClickListener {
  /**
   * Built once in the static initializer and shared by every click's join point.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;

  final VerifyPasswordActivity activity;
  
  static {
    ajc$preClinit();
  }
  
  private static void ajc$preClinit() {
    Factory factory = new Factory("VerifyPasswordActivity.java", VerifyPasswordActivity$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", 
        "onClick", "com.lorvitix.yifenceng.setting.VerifyPasswordActivity$1", "android.view.View", "v", "", "void"), 78);
  }

  VerifyPasswordActivity$1(VerifyPasswordActivity activity) {
    this.activity = activity;
  }
  
  /**
   * The real click body; it runs only when the aspect proceeds the closure.
   */
  static final void onClickAroundBody(VerifyPasswordActivity$1 ajc$this, View view, JoinPoint joinPoint) {
    ajc$this.activity.finish();
  }
  
  /**
   * Every back click goes through EventAspect.logClickEvent; the activity is finished only through
   * the closure.
   */
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      EventAspect eventAspect = EventAspect.aspectOf();
      Object[] args = { this, view, joinPoint };
      eventAspect.logClickEvent((new VerifyPasswordActivity$1$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

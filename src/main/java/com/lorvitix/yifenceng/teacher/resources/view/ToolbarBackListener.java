/*
 * Handles the toolbar back arrow: each click makes a join point from clickPoint and hands
 * EventAspect.logClickEvent a ToolbarBackClosure holding this listener, the view and that point.
 * The closure's run calls finishBody, which finishes the held activity; any Throwable leaves
 * onClick unwrapped through rethrow.
 */
package com.lorvitix.yifenceng.teacher.resources.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ToolbarBackListener implements View.OnClickListener {
  private static JoinPoint.StaticPart clickPoint = null;
  final LayeredResourcesFragmentActivity activity;

  // 点击事件统计用的切点信息
  static {
    Factory factory = new Factory("LayeredResourcesFragmentActivity.java", ToolbarBackListener.class);
    clickPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick",
        "com.lorvitix.yifenceng.teacher.resources.view.ToolbarBackListener", "android.view.View",
        "v", "", "void"), 96);
  }

  ToolbarBackListener(LayeredResourcesFragmentActivity activity) {
    this.activity = activity;
  }

  /**
   * Static so the closure can call it with the listener taken from its state array.
   */
  static final void finishBody(ToolbarBackListener listener, View v, JoinPoint point) {
    listener.activity.finish();
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
      EventAspect aspect = EventAspect.aspectOf();
      aspect.logClickEvent(new ToolbarBackClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

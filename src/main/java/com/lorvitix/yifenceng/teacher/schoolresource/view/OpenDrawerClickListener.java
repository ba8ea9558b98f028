/*
 * Opens the drawer of the activity behind SchoolResourceFragment on a tap, reached through the
 * fragment's mActivity field. The tap is logged through EventAspect, whose logClickEvent runs
 * onClickBody by way of OpenDrawerClickListenerClosure.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OpenDrawerClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart;

  static { initStaticParts(); }

  /**
   * mActivity is read on each tap, not at construction, so it is whatever the fragment holds when
   * tapped.
   */
  final SchoolResourceFragment fragment;

  OpenDrawerClickListener(SchoolResourceFragment fragment) {
    this.fragment = fragment;
  }

  static final void onClickBody(OpenDrawerClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.mActivity.openDrawer();
    }

  /**
   * The array order this, v, joinPoint must match the casts in OpenDrawerClickListenerClosure.run;
   * the drawer opens only when the aspect proceeds with the closure.
   */
  @Override
  public void onClick(View v){ try { JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v); EventAspect aspectOf = EventAspect.aspectOf(); Object[] state = new Object[] {this, v, joinPoint}; aspectOf.logClickEvent(new OpenDrawerClickListenerClosure(state).linkClosureAndJoinPoint(69648)); } catch (Throwable undeclared) { throw rethrow(undeclared); } }

  // Rethrows a checked Throwable from the advice without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }

/**
 * Runs once from the static block above when the class loads, so onClickStaticPart is set before
 * any tap.
 */
private static void initStaticParts() { Factory factory = new Factory("SchoolResourceFragment.java", OpenDrawerClickListener.class); onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.schoolresource.view.OpenDrawerClickListener", "android.view.View", "v", "", "void"), 231); }
}

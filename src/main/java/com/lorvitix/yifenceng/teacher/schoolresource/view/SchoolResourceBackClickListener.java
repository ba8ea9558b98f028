/*
 * A back-button listener for SchoolResourceFragment that finishes the fragment's host activity
 * after the click passes through EventAspect.logClickEvent. onClick wraps itself, the clicked view
 * and a join point built from onClickStaticPart in a SchoolResourceBackClickListenerClosure, and
 * onClickBody runs only if that advice proceeds.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SchoolResourceBackClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart;

  static { initStaticParts(); }

  final SchoolResourceFragment fragment;

  SchoolResourceBackClickListener(SchoolResourceFragment fragment) {
    this.fragment = fragment;
  }

  static final void onClickBody(SchoolResourceBackClickListener listener, View v, JoinPoint joinPoint) {
        // The fragment must still be attached when the closure runs, since Fragment.getActivity
        // gives null once it is detached.
        listener.fragment.getActivity().finish();
    }

  @Override
  public void onClick(View v){ try { JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v); EventAspect aspectOf = EventAspect.aspectOf(); Object[] state = new Object[] {this, v, joinPoint}; aspectOf.logClickEvent(new SchoolResourceBackClickListenerClosure(state).linkClosureAndJoinPoint(69648)); } catch (Throwable undeclared) { throw rethrow(undeclared); } }

  // Rethrows a checked Throwable from the advice without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }

private static void initStaticParts() { Factory factory = new Factory("SchoolResourceFragment.java", SchoolResourceBackClickListener.class); onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.schoolresource.view.SchoolResourceBackClickListener", "android.view.View", "v", "", "void"), 225); }
}

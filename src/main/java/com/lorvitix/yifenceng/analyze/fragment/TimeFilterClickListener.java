/*
 * Opens the ranking fragment's popup by calling showPopupWindow with the fragment's activity and
 * the value 2, where the sort-filter listener passes 1 to the same method. onClick puts this
 * listener, the view and a join point into a TimeFilterClickListenerClosure for EventAspect, and
 * onClickBody runs only through that closure's run.
 */
package com.lorvitix.yifenceng.analyze.fragment;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Time-filter click listener; onClick is routed through EventAspect before opening the popup.
class TimeFilterClickListener implements View.OnClickListener {
   /**
    * Set by the static block when the class loads, so it exists before the first onClick uses it.
    */
   private static JoinPoint.StaticPart onClickStaticPart;
   final TestRankingFragment fragment;

   static {
      initStaticParts();
   }

   private static void initStaticParts() {
      Factory factory = new Factory("TestRankingFragment.java", TimeFilterClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.analyze.fragment.TimeFilterClickListener", "android.view.View", "v", "", "void"), 176);
   }

   TimeFilterClickListener(TestRankingFragment fragment) {
      this.fragment = fragment;
   }

   static final void onClickBody(TimeFilterClickListener listener, View v, JoinPoint point) {
      listener.fragment.showPopupWindow(listener.fragment.getActivity(), 2);
   }

   public void onClick(View v) {
      try {
         JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
         EventAspect aspect = EventAspect.aspectOf();
         Object[] args = new Object[]{this, v, point};
         // State order {listener, view, join point} must match the casts in
         // TimeFilterClickListenerClosure.run.
         aspect.logClickEvent((new TimeFilterClickListenerClosure(args)).linkClosureAndJoinPoint(69648));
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

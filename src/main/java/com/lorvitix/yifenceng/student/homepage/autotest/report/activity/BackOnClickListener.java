/*
 * Closes ReportImageActivity when its toolbar's back control is clicked, sending the click through
 * EventAspect first so it can be logged. The static initializer builds one static join-point part
 * describing onClick(View). Each click wraps the listener, the view and a new join point in a
 * BackOnClickClosure and passes it to logClickEvent. The finish happens only when that closure is
 * run. Any throwable raised along the way is rethrown unchanged.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.report.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackOnClickListener implements View.OnClickListener {
   /**
    * This is the activity that onClickBody finishes; it is set once in the constructor.
    */
   final ReportImageActivity activity;
    BackOnClickListener(ReportImageActivity activity) {
         this.activity = activity;
     }
     private static  org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint = null;
    static {
        BackOnClickListener.initStaticParts();
     }
     /**
      * Describes onClick as a method execution with its declaring class, parameter type, parameter
      * name and void return, so the aspect sees a normal onClick(View) call.
      */
     private static void initStaticParts() {
       Factory factory = new Factory("ReportImageActivity.java",BackOnClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.homepage.autotest.report.activity.BackOnClickListener", "android.view.View", "v", "", "void"),110);
     }
   @Override
    public void onClick(View v) {
       try {
           // The join point records this listener as both the executing object and the target,
           // with the clicked view as its only argument.
           JoinPoint point= Factory.makeJP(onClickJoinPoint, this, BackOnClickListener.this, v);
           EventAspect aspect=EventAspect.aspectOf();
           ProceedingJoinPoint linkClosure=new BackOnClickClosure(new Object[] {this, v, point}).linkClosureAndJoinPoint(69648);
           aspect.logClickEvent(linkClosure);
       } catch (Throwable thrown) {
           throw rethrow(thrown);
       }
    }

   /**
    * This is the click's real effect, and it runs only when the closure built in onClick is run by
    * the aspect.
    */
   static final void onClickBody(BackOnClickListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }

   // Rethrows any throwable unchanged without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
 }

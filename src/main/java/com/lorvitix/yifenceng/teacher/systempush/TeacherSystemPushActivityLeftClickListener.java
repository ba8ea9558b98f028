/*
 * The toolbar back listener does not act in onClick itself. It builds a join point, packs itself,
 * the view and that join point into a TeacherSystemPushActivityLeftClickClosure, and hands the
 * closure to EventAspect.logClickEvent. The activity finishes only when the aspect runs the
 * closure and so reaches handleClick.
 */
package com.lorvitix.yifenceng.teacher.systempush;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TeacherSystemPushActivityLeftClickListener implements View.OnClickListener {
   final TeacherSystemPushActivity activity;
   
   TeacherSystemPushActivityLeftClickListener(TeacherSystemPushActivity target) {
      super();
      this.activity = target;
   }
   
   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);

         EventAspect aspectOf = EventAspect.aspectOf();
         Object[] state = new Object[] {this, view, joinPoint};
         aspectOf.logClickEvent(new TeacherSystemPushActivityLeftClickClosure(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Passes checked throwables from the aspect on unchanged, since onClick cannot declare
         // them.
         throw rethrow(thrown);
      }
   }
   
   /**
    * A static description of onClick's execution, built once in the static initializer below and
    * shared by every instance.
    */
   private static JoinPoint.StaticPart clickPoint;
   
   static {
      Factory factory = new Factory("TeacherSystemPushActivity.java", TeacherSystemPushActivityLeftClickListener.class);
      clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.systempush.TeacherSystemPushActivityLeftClickListener", "android.view.View", "v", "", "void"), 79);
   }

   static final void handleClick(TeacherSystemPushActivityLeftClickListener someActivityLeftClickListener, View view, JoinPoint joinPoint) {
      TeacherSystemPushActivity someActivity = someActivityLeftClickListener.activity;
      someActivity.finish();
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}

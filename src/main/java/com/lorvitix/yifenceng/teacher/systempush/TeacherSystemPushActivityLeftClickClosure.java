/*
 * An AroundClosure that holds the back-click state array (listener, view, join point). When
 * EventAspect proceeds, it passes that state to
 * TeacherSystemPushActivityLeftClickListener.handleClick, which closes the activity.
 */
package com.lorvitix.yifenceng.teacher.systempush;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherSystemPushActivityLeftClickClosure extends AroundClosure {
   public TeacherSystemPushActivityLeftClickClosure(Object[] args) {
      super(args);
   }
   
   @Override
   public Object run(Object[] args) {
      TeacherSystemPushActivityLeftClickListener.handleClick((TeacherSystemPushActivityLeftClickListener) state[0], (View)state[1], (JoinPoint) state[2]);
      return null;
   }

}

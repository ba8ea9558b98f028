/*
 * Keeps a teacher-contacts tap's listener, view and join point together so that EventAspect's
 * around advice can run the click body through run.
 */
package com.lorvitix.yifenceng.chat.rongmessage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherContactsClickClosure extends AroundClosure {
    public TeacherContactsClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on TeacherContactsClickListener.onClick placing listener, view and join
        // point in slots 0, 1 and 2.
        TeacherContactsClickListener.onClickBody((TeacherContactsClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

/*
 * Carries one tap's listener, view and join point so the aspect can later run
 * RecordHeadClickListener.onClickBody with them.
 */
package com.lorvitix.yifenceng.teacher.myvedio.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecordHeadClickListenerClosure extends AroundClosure {
    public RecordHeadClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed to run are ignored; everything comes from the state given to the
        // constructor.
        Object[] state = this.state;
        RecordHeadClickListener.onClickBody((RecordHeadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}

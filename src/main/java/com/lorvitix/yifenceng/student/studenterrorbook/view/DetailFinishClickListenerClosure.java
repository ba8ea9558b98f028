/*
 * An AroundClosure that lets the click-logging aspect continue into
 * DetailFinishClickListener.onClickBody, which finishes the detail activity.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class DetailFinishClickListenerClosure extends AroundClosure {
public DetailFinishClickListenerClosure(Object[] args) {
super(args);
}

@Override
public Object run(Object[] args) {
Object[] state = this.state;
// Reads the state captured at construction rather than the args given to run; the indexes must
// match the array built in onClick.
DetailFinishClickListener.onClickBody((DetailFinishClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
return null;
}
}

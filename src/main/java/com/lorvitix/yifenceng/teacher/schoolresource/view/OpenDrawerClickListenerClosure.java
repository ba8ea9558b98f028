/*
 * A closure that the click-event advice proceeds into: run ignores its own args and passes the
 * listener, view and join point stored at state indexes 0, 1 and 2 to
 * OpenDrawerClickListener.onClickBody.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenDrawerClickListenerClosure extends AroundClosure { public OpenDrawerClickListenerClosure(Object[] args) { super(args); }

	@Override
	public Object run(Object[] args) { Object[] state = this.state; 
	// The casts fail if whoever builds the state array uses any order other than listener, view,
	// join point.
	OpenDrawerClickListener.onClickBody((OpenDrawerClickListener) state[0], (View)state[1], (JoinPoint)state[2]); 
	return null; }
}

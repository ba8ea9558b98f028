/*
 * Lets EventAspect's click logging wrap the filter OK click: FilterConfirmClickListener.onClick
 * packs its state into this closure, and run performs the filter body.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks [listener, view, joinPoint] and runs the screen-filter OK body.
 */
public class FilterConfirmClickListenerClosure extends AroundClosure {
	public FilterConfirmClickListenerClosure(Object[] args) {
		super(args);
	}

	/**
	 * The args parameter is ignored; a state array built in the wrong order fails here with
	 * ClassCastException.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		FilterConfirmClickListener.onClickBody(
				(FilterConfirmClickListener) state[0], (View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}

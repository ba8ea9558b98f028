/*
 * Bridges AspectJ back to the listener: run ignores its args and calls
 * CreateClassClickListener.onClickBody with the listener, view and join point held in state.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateClassClickListenerClosure extends AroundClosure {
	public CreateClassClickListenerClosure(Object[] state) {
		super(state);
	}	

	public Object run(Object[] args) {
		Object[] state = this.state;
		CreateClassClickListener.onClickBody((CreateClassClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}

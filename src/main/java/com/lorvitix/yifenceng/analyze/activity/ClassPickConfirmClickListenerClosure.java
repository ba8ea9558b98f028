/*
 * Lets AspectJ replay the click: run ignores its args and passes state[0], state[1] and state[2]
 * as listener, view and join point to ClassPickConfirmClickListener.onClickBody.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClassPickConfirmClickListenerClosure extends AroundClosure {
	public ClassPickConfirmClickListenerClosure(Object[] state) {
		super(state);
	}	

	public Object run(Object[] args) {
		Object[] state = this.state;
		ClassPickConfirmClickListener.onClickBody((ClassPickConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}

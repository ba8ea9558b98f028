package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Keeps the listener, view and join point in state for the aspect. run ignores its own argument,
 * calls FilterConfirmClickListener.handleClick with them and returns null.
 */
public class FilterConfirmClosure extends AroundClosure {
	public FilterConfirmClosure(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		FilterConfirmClickListener
				.handleClick((FilterConfirmClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
		return null;
	}
}

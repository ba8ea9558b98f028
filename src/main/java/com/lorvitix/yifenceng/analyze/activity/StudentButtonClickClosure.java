package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StudentButtonClickClosure extends AroundClosure {
	public StudentButtonClickClosure(Object[] state) {
		super(state);
	}	

	/**
	 * Calls onClickBody with state unpacked as listener, view and join point. The args
	 * array is not read.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		StudentButtonClickListener.onClickBody((StudentButtonClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}

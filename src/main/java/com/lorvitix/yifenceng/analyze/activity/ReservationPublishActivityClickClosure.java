package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReservationPublishActivityClickClosure extends AroundClosure {
	public ReservationPublishActivityClickClosure(Object[] state) {
		super(state);
	}	

	/**
	 * Calls the activity's onClick with the view from state (activity, view, join point). The args
	 * array is ignored.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		((ReservationPublishActivity) state[0]).onClick((View) state[1]);
		return null;
	}
}

package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReservationPublishActivity$AjcClosure1 extends AroundClosure {
	public ReservationPublishActivity$AjcClosure1(Object[] state) {
		super(state);
	}	

	/**
	 * Calls onClick_aroundBody0 with state unpacked as activity, view and join point. The args
	 * array is ignored.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		ReservationPublishActivity.onClick_aroundBody0((ReservationPublishActivity) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}

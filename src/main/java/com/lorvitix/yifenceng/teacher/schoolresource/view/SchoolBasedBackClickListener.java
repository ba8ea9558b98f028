/*
 * A back-button listener that finishes SchoolBasedResourceActivity, but only after the call passes
 * through EventAspect's click logging. onClick builds a join point from the static part made once
 * at class load, packs itself, the view and that join point into a
 * SchoolBasedBackClickListenerClosure, and hands the linked join point to logClickEvent. The
 * activity finishes only if that advice proceeds into the closure, which then calls onClickBody.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SchoolBasedBackClickListener implements View.OnClickListener {
	final SchoolBasedResourceActivity activity;

	SchoolBasedBackClickListener(SchoolBasedResourceActivity activity) {
		this.activity = activity;
	}

	/**
	 * This is filled in by the static block, so every click's join point shares one description of
	 * this onClick signature.
	 */
	private static JoinPoint.StaticPart clickPoint = null;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("SchoolBasedResourceActivity.java",
				SchoolBasedBackClickListener.class);
		clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
				"1", "onClick",
				"com.lorvitix.yifenceng.teacher.schoolresource.view.SchoolBasedBackClickListener",
				"android.view.View", "v", "", "void"), 197);
	}

	static final void onClickBody(
			SchoolBasedBackClickListener listener,
			View view, JoinPoint joinPoint) {
		listener.activity.finish();
	}

	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this,
					view);
			EventAspect aspect = EventAspect.aspectOf();
			// The argument order must match what SchoolBasedBackClickListenerClosure reads
			// from its state.
			Object[] args = { this, view, joinPoint };
			aspect
					.logClickEvent(new SchoolBasedBackClickListenerClosure(
							args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Because T is given as RuntimeException, any Throwable from the advice, checked or
			// not, leaves onClick unwrapped without a throws clause.
			throw SchoolBasedBackClickListener.<RuntimeException>rethrow(throwable);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

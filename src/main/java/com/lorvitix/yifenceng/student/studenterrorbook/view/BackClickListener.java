/*
 * Finishes the activity when the toolbar's back button is tapped, after the tap has gone through
 * the click-logging aspect. onClick packs the listener, the view and a join point built from the
 * shared static part into a BackClosure and passes it to EventAspect.logClickEvent. The finish
 * call itself sits in handleClick, which only the closure's run calls.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
	final SErrorBookActivity activity;
	BackClickListener(SErrorBookActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		try {
			EventAspect.aspectOf().logClickEvent(
					new BackClosure(new Object[] { this, v, Factory
							.makeJP(onClickJoinPoint, this, this, v) })
							.linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// rethrow never returns, so this throw is never reached. It rethrows the caught
			// Throwable unchanged, checked ones too, without wrapping it.
			throw rethrow(throwable);
		}
	}
	static final void handleClick(BackClickListener this_,
								  View v, JoinPoint joinPoint) {
		this_.activity.finish();
	}
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	/**
	 * Built once when the class loads, before any onClick can run, and shared by every instance.
	 */
	private static final JoinPoint.StaticPart onClickJoinPoint;
	static {
		Factory factory = new Factory("SErrorBookActivity.java",
				BackClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "onClick",
						"com.lorvitix.yifenceng.student.studenterrorbook.view.BackClickListener", "android.view.View", "v", "", "void"), 202);
	}
}

/*
 * Opens ErrorActivity when the error-book row in the list header is tapped. onClick wraps the
 * listener, view and a join point in an ErrorBookClosure and hands it to
 * EventAspect.logClickEvent. The Intent is started in handleClick, which the closure's run calls,
 * and the activity serves as both the Intent's context and its starter.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ErrorBookClickListener implements View.OnClickListener {
	final SErrorBookActivity activity;
	ErrorBookClickListener(SErrorBookActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		try {
			EventAspect.aspectOf().logClickEvent(
					new ErrorBookClosure(new Object[] { this, v, Factory
							.makeJP(onClickJoinPoint, this, this, v) })
							.linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	static final void handleClick(ErrorBookClickListener this_,
								  View v, JoinPoint joinPoint) {
		this_.activity.startActivity(new Intent(this_.activity, ErrorActivity.class));
	}
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	/**
	 * A static description of this class's onClick, made once at class load and reused by every
	 * join point built in onClick.
	 */
	private static final JoinPoint.StaticPart onClickJoinPoint;
	static {
		Factory factory = new Factory("SErrorBookActivity.java",
				ErrorBookClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "onClick",
						"com.lorvitix.yifenceng.student.studenterrorbook.view.ErrorBookClickListener", "android.view.View", "v", "", "void"), 253);
	}
}

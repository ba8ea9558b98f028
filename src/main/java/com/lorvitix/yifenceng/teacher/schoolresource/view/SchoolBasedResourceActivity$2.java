package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Toolbar back listener. Clicks pass through EventAspect.logClickEvent before the activity is
 * finished.
 */
class SchoolBasedResourceActivity$2 implements View.OnClickListener {
	final SchoolBasedResourceActivity activity;

	SchoolBasedResourceActivity$2(SchoolBasedResourceActivity activity) {
		this.activity = activity;
	}

	private static JoinPoint.StaticPart clickPoint = null;

	static {
		preClinit();
	}

	/**
	 * Describes the public onClick(View v) method, so each click can build its join point.
	 */
	private static void preClinit() {
		Factory factory = new Factory("SchoolBasedResourceActivity.java",
				SchoolBasedResourceActivity$2.class);
		clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
				"1", "onClick",
				"com.lorvitix.yifenceng.teacher.schoolresource.view.SchoolBasedResourceActivity$2",
				"android.view.View", "v", "", "void"), 197);
	}

	static final void onClickBody(
			SchoolBasedResourceActivity$2 listener,
			View view, JoinPoint joinPoint) {
		listener.activity.finish();
	}

	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this,
					view);
			EventAspect aspect = EventAspect.aspectOf();
			// The argument order must match what SchoolBasedResourceActivity$2$AjcClosure1 reads
			// from its state.
			Object[] args = { this, view, joinPoint };
			aspect
					.logClickEvent(new SchoolBasedResourceActivity$2$AjcClosure1(
							args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Rethrows any Throwable unchanged, including checked ones.
			throw SchoolBasedResourceActivity$2.<RuntimeException>rethrow(throwable);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

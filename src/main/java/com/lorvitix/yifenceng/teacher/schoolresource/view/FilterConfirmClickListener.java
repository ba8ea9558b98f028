/*
 * Reloads the activity's list from its first page on a tap: it shows the activity's dialog,
 * dismisses its pop-up, resets mCurrentPage to 1 and calls getData. The tap reaches onClickBody
 * only through FilterConfirmClickListenerClosure, which EventAspect.logClickEvent receives already
 * linked to the join point.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FilterConfirmClickListener implements View.OnClickListener {

	final SchoolBasedResourceActivity activity;

	FilterConfirmClickListener(
			SchoolBasedResourceActivity activity) {
		this.activity = activity;
	}

	private static JoinPoint.StaticPart clickPoint = null;

	static {
		// Fills clickPoint at class load; onClick passes it to Factory.makeJP on every tap.
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("SchoolBasedResourceActivity.java",
				FilterConfirmClickListener.class);
		clickPoint = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig(
						"1",
						"onClick",
						"com.lorvitix.yifenceng.teacher.schoolresource.view.FilterConfirmClickListener",
						"android.view.View", "v",
						"", "void"), 517);
	}

	static final void onClickBody(
			FilterConfirmClickListener listener,
			View view, JoinPoint joinPoint) {
		listener.activity.showDialog();
		listener.activity.dismissPop();
		// The page must be reset before getData, so getData sees page 1 rather than whatever page
		// was last set.
		listener.activity.mCurrentPage = 1;
		listener.activity.getData();
	}

	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this,
					view);
			EventAspect aspect = EventAspect.aspectOf();
			// The argument order must match what FilterConfirmClickListenerClosure reads
			// from its state.
			Object[] args = { this, view, joinPoint };
			aspect
					.logClickEvent(new FilterConfirmClickListenerClosure(
							args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// rethrow never returns, so this throw only satisfies the compiler; the Throwable
			// leaves unchanged.
			throw FilterConfirmClickListener.<RuntimeException>rethrow(throwable);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

/*
 * Closes the new-group dialog from its cancel button without creating a group. As with the other
 * listeners here, onClick wraps itself, the view and a join point in a CancelDialogClosure and
 * hands it to EventAspect.logClickEvent. The dismiss runs in handleClick, which the closure's run
 * calls.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.app.Dialog;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelDialogClickListener implements View.OnClickListener {
	final SErrorBookActivity activity;
	final Dialog dialog;
	CancelDialogClickListener(SErrorBookActivity activity,Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		try {
			EventAspect.aspectOf().logClickEvent(
					new CancelDialogClosure(new Object[] { this, v, Factory
							.makeJP(onClickJoinPoint, this, this, v) })
							.linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	static final void handleClick(CancelDialogClickListener this_,
								  View v, JoinPoint joinPoint) {
		this_.dialog.dismiss();
	}
	/**
	 * Rethrows any caught Throwable as it is, checked exceptions included, because the cast to T
	 * is not checked at run time.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	private static final JoinPoint.StaticPart onClickJoinPoint;
	static {
		Factory factory = new Factory("SErrorBookActivity.java",
				CancelDialogClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "onClick",
						"com.lorvitix.yifenceng.student.studenterrorbook.view.CancelDialogClickListener", "android.view.View", "v", "", "void"), 405);
	}
}

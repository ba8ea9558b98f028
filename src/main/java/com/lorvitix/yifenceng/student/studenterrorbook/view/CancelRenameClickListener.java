/*
 * Closes the rename dialog from its cancel button, so the group keeps its old name and no request
 * is sent. onClick wraps itself, the view and a join point in a CancelRenameClosure for
 * EventAspect.logClickEvent. The dismiss runs in handleClick, which the closure's run calls.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.app.Dialog;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelRenameClickListener implements View.OnClickListener {
	final SErrorBookActivity activity;
	final Dialog dialog;
	CancelRenameClickListener(SErrorBookActivity activity,Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		try {
			EventAspect.aspectOf().logClickEvent(
					new CancelRenameClosure(new Object[] { this, v, Factory
							.makeJP(onClickJoinPoint, this, this, v) })
							.linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	static final void handleClick(CancelRenameClickListener this_,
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
				CancelRenameClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "onClick",
						"com.lorvitix.yifenceng.student.studenterrorbook.view.CancelRenameClickListener", "android.view.View", "v", "", "void"), 900);
	}
}

/*
 * Opens the new-group dialog when the header's new-group row is tapped. onClick wraps the
 * listener, view and a join point in a NewGroupClosure and passes it to EventAspect.logClickEvent.
 * The dialog is built in handleClick, through the activity's showNewGroupDialog, when the
 * closure's run is called.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NewGroupClickListener implements View.OnClickListener {
	final SErrorBookActivity activity;
	NewGroupClickListener(SErrorBookActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		try {
			EventAspect.aspectOf().logClickEvent(
					new NewGroupClosure(new Object[] { this, v, Factory
							.makeJP(onClickJoinPoint, this, this, v) })
							.linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	static final void handleClick(NewGroupClickListener this_,
								  View v, JoinPoint joinPoint) {
		this_.activity.showNewGroupDialog();
	}
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	/**
	 * Made once at class load and shared by every join point built in onClick.
	 */
	private static final JoinPoint.StaticPart onClickJoinPoint;
	static {
		Factory factory = new Factory("SErrorBookActivity.java",
				NewGroupClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "onClick",
						"com.lorvitix.yifenceng.student.studenterrorbook.view.NewGroupClickListener", "android.view.View", "v", "", "void"), 247);
	}
}

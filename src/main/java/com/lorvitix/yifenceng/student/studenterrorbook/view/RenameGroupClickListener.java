/*
 * Confirms the rename dialog. It sends the typed name for the group id that was captured when the
 * dialog was built, then closes the dialog. onClick wraps the listener, view and a join point in a
 * RenameGroupClosure for EventAspect.logClickEvent, and handleClick does the work when the
 * closure's run calls it.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RenameGroupClickListener implements View.OnClickListener {

	private final SErrorBookActivity activity;
	private final EditText etContent;
	private final String id;
	private final Dialog dialog;

	RenameGroupClickListener(SErrorBookActivity activity, EditText et_content, String id, Dialog dialog) {
		this.activity = activity;
		etContent = et_content;
		this.id = id;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			EventAspect.aspectOf().logClickEvent(
					new RenameGroupClosure(new Object[] { this, v, Factory
							.makeJP(onClickJoinPoint, this, this, v) })
							.linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	static final void handleClick(RenameGroupClickListener this_,
								  View v, JoinPoint joinPoint) {
		// An empty name leaves the group unchanged, but the dialog still closes. The id was fixed
		// when showRenameDialog ran, so the request targets that group even if the list has
		// reloaded since.
		String nName = this_.etContent.getText().toString();
		if (!TextUtils.isEmpty(nName)) {
			this_.activity.renameCollect(this_.id, nName);
		}
		this_.dialog.dismiss();
	}
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	private static final JoinPoint.StaticPart onClickJoinPoint;
	static {
		Factory factory = new Factory("SErrorBookActivity.java",
				RenameGroupClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "onClick",
						"com.lorvitix.yifenceng.student.studenterrorbook.view.RenameGroupClickListener", "android.view.View", "v", "", "void"), 907);
	}
}

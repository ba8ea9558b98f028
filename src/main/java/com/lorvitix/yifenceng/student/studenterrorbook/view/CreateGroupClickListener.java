/*
 * Confirms the new-group dialog. It reads the typed name, asks the activity to create a group when
 * the name is not empty, and closes the dialog in every case. onClick passes a CreateGroupClosure
 * holding the listener, view and join point to EventAspect.logClickEvent, and the work happens in
 * handleClick once the closure's run is called.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CreateGroupClickListener implements View.OnClickListener {

	private final SErrorBookActivity activity;
	private final EditText etContent;
	private final Dialog dialog;

	CreateGroupClickListener(SErrorBookActivity activity, EditText et_content, Dialog dialog) {
		this.activity = activity;
		etContent = et_content;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			EventAspect.aspectOf().logClickEvent(
					new CreateGroupClosure(new Object[] { this, v, Factory
							.makeJP(onClickJoinPoint, this, this, v) })
							.linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	static final void handleClick(CreateGroupClickListener this_,
								  View v, JoinPoint joinPoint) {
		// A blank name skips the request but still reaches the dismiss below, so OK on an empty
		// field just closes the dialog. The colour is not passed here: createCollect reads
		// whatever the activity's radio group last stored.
		String s = this_.etContent.getText().toString();
		if (!TextUtils.isEmpty(s)) {
			// 单个分组的type
			this_.activity.createCollect("2", s);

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
				CreateGroupClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "onClick",
						"com.lorvitix.yifenceng.student.studenterrorbook.view.CreateGroupClickListener", "android.view.View", "v", "", "void"), 412);
	}
}

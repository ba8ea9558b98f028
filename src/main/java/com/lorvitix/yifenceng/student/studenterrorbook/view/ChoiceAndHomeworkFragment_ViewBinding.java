/*
 * Connects a ChoiceAndHomeworkFragment to its layout. The constructor finds R.id.yimath_view in
 * the source view and stores it in yimathView, failing if the view is absent or of another type.
 * unbind clears both that field and target, so calling it a second time throws
 * IllegalStateException.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;

public class ChoiceAndHomeworkFragment_ViewBinding<T extends ChoiceAndHomeworkFragment> implements Unbinder {
	protected T target;

	@UiThread
	public ChoiceAndHomeworkFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.yimathView = Utils.findRequiredViewAsType(source, R.id.yimath_view, "field 'yimathView'", YiMathView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.yimathView = null;

		this.target = null;
	}
}

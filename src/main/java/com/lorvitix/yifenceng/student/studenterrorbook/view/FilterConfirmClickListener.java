/*
 * Applies the score range from the filter popup's OK button. It parses the start and end fields
 * into the activity's bounds, closes the popup and reloads. onClick routes the tap through
 * EventAspect.logClickEvent inside a FilterConfirmClosure, whose run calls handleClick.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.text.TextUtils;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FilterConfirmClickListener implements View.OnClickListener {
	final SErrorBookActivity activity;
	FilterConfirmClickListener(SErrorBookActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		try {
			EventAspect.aspectOf().logClickEvent(
					new FilterConfirmClosure(new Object[] { this, v, Factory
							.makeJP(onClickJoinPoint, this, this, v) })
							.linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
	static final void handleClick(FilterConfirmClickListener this_,
								  View v, JoinPoint joinPoint) {
		// 输入小分后点击确定的逻辑处理
		if (!TextUtils.isEmpty(this_.activity.etStar.getText().toString()) && !TextUtils.isEmpty(this_.activity.etEnd.getText().toString())) {
			// Parsing happens only when both fields hold text; if either is empty, both bounds
			// keep their earlier values. If either parse throws, both fall back to 0 and 100, so
			// "abc" with "50" gives 0 to 100 rather than a half-set range.
			try {
				this_.activity.start_rate = Float.parseFloat(this_.activity.etStar.getText().toString());
				this_.activity.end_rate = Float.parseFloat(this_.activity.etEnd.getText().toString());
			}catch (Exception e) {
				this_.activity.start_rate = 0;
				this_.activity.end_rate = 100;
			}
		}

		// The page is set back to 1 just before getData, so a failed reload counts as a first page
		// and showFail shows the empty view.
		this_.activity.showDialog();
		this_.activity.dismissPop();
		this_.activity.mCurrentPage = 1;
		this_.activity.getData();
	}
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	private static final JoinPoint.StaticPart onClickJoinPoint;
	static {
		Factory factory = new Factory("SErrorBookActivity.java",
				FilterConfirmClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory
				.makeMethodSig("1", "onClick",
						"com.lorvitix.yifenceng.student.studenterrorbook.view.FilterConfirmClickListener", "android.view.View", "v", "", "void"), 175);
	}

}

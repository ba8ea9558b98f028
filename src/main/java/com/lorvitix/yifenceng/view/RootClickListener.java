/*
 * Closes BottomGradePopWindow when its rl_popup area is clicked, routing the click through
 * EventAspect. onClick makes a JoinPoint, wraps it with this listener and the view in a
 * RootClickClosure, and passes that to logClickEvent. The dismissal in onClickBody therefore
 * happens only when the closure is run.
 */
package com.lorvitix.yifenceng.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RootClickListener implements View.OnClickListener {
	/**
	 * The static block sits below this declaration so the null initializer runs before
	 * initStaticParts assigns the shared value.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("BottomGradePopWindow.java",
				RootClickListener.class);
		// The signature names this class as the declaring type.
		onClickStaticPart = factory
				.makeSJP(
						"method-execution",
						factory.makeMethodSig(
								"1",
								"onClick",
								"com.lorvitix.yifenceng.view.RootClickListener",
								"android.view.View", "view", "", "void"), 100);
	}

	final BottomGradePopWindow popWindow;

	RootClickListener(BottomGradePopWindow popWindow) {
		super();
		this.popWindow = popWindow;
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
			EventAspect eventAspect = EventAspect.aspectOf();

			// RootClickClosure.run reads these three slots back by position, so their order is
			// fixed.
			Object[] state_0 = new Object[3];
			state_0[0] = this;
			state_0[1] = view;
			state_0[2] = point;

			eventAspect.logClickEvent(new RootClickClosure(state_0)
					.linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Its only caller is RootClickClosure.run; it dismisses the popup and sends no request.
	 */
	final static void onClickBody(RootClickListener parent, View view, JoinPoint staticPart) {
		parent.popWindow.dismiss();
	}

	// rethrows the original throwable without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to the erased T lets the original throwable leave onClick as thrown;
		// the RuntimeException return type exists only so callers can write throw.
		throw (T) thrown;
	}
}

/*
 * Handles the popup's third level button, which leads to updateStudentLevel(3) on the owning
 * BottomGradePopWindow. Each click builds a JoinPoint from the shared static part and packs it
 * with this listener and the view into a LevelThreeClickClosure. That closure goes to
 * EventAspect.logClickEvent, and the level update runs only if the closure's run is called.
 */
package com.lorvitix.yifenceng.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LevelThreeClickListener implements View.OnClickListener
{
	/**
	 * Set by the static block below, which follows this declaration so the null initializer runs
	 * first and does not overwrite the value.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
    private static void initStaticParts()
    {
        Factory factory = new Factory("BottomGradePopWindow.java", LevelThreeClickListener.class);
        // The signature names this class as the declaring type.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.view.LevelThreeClickListener", "android.view.View", "v", "", "void"), 87);
    }
    
	static
    {
        initStaticParts();
    }
	
	final BottomGradePopWindow popWindow;
	
	LevelThreeClickListener(BottomGradePopWindow popWindow){
		super();
		this.popWindow = popWindow;
	}

	
	@Override
	public void onClick(View v)
	{
		try {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        EventAspect eventAspect = EventAspect.aspectOf();
        // The array layout is a contract with LevelThreeClickClosure.run, which casts each slot by
        // position.
        Object[] state = new Object[3];
        state[0] = this;
        state[1] = v;
        state[2] = point;
        eventAspect.logClickEvent(new LevelThreeClickClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	
	/**
	 * Invoked only from LevelThreeClickClosure.run; it passes the fixed level 3 and starts the
	 * network request.
	 */
	final static void onClickBody(LevelThreeClickListener parent, View v, JoinPoint staticPart){
		parent.popWindow.updateStudentLevel(3);
    }

	// rethrows the original throwable without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Erasure makes the cast to T a no-op at run time, so any throwable from the logging call,
		// checked or not, reaches onClick's caller as it was thrown.
		throw (T) thrown;
	}
}

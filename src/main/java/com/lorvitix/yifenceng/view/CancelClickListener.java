/*
 * Closes BottomGradePopWindow when its cancel button is clicked, routing the click through
 * EventAspect first. onClick builds a JoinPoint from the shared static part, packs this listener,
 * the view and that point into a CancelClickClosure, and passes it to logClickEvent. The dismissal
 * in onClickBody runs only when that closure's run is invoked.
 */
package com.lorvitix.yifenceng.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener
{

	/**
	 * The static block must come after this declaration: the = null initializer runs in textual
	 * order and would otherwise erase the value set by initStaticParts.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
    private static void initStaticParts()
    {
        Factory factory = new Factory("BottomGradePopWindow.java", CancelClickListener.class);
        // The signature names this class as the declaring type.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.view.CancelClickListener", "android.view.View", "v", "", "void"), 94);
    }
    
	static
    {
        initStaticParts();
    }
	
	final BottomGradePopWindow popWindow;
	
	CancelClickListener(BottomGradePopWindow popWindow) {
		super();
		this.popWindow = popWindow;
	}
	
	@Override
	public void onClick(View v) {
		try {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        EventAspect eventAspect = EventAspect.aspectOf();
        // The slot order must match the casts in CancelClickClosure.run.
        Object[] state = new Object[3];
        state[0] = this;
        state[1] = v;
        state[2] = point;
        eventAspect.logClickEvent(new CancelClickClosure(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	
	/**
	 * Reached only through CancelClickClosure.run; it closes the popup without any server request.
	 */
	final static void  onClickBody(CancelClickListener parent, View v, JoinPoint staticPart) 
	{
		parent.popWindow.dismiss();
    }

	// rethrows the original throwable without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the real click body when the logging advice proceeds. State holds the listener, the view
 * and the join point, in that order.
 */
public class MyVedioActivity$2$AjcClosure1 extends AroundClosure { 
	public MyVedioActivity$2$AjcClosure1(Object[] args) { 
		super(args); 
	} 

	public Object run(Object[] args) { 
		Object[] state = (Object[]) this.state;
		MyVedioActivity$2.onClickAroundBody((MyVedioActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}

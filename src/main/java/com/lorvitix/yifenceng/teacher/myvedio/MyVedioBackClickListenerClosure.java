/*
 * When run, ignores its argument and calls MyVedioBackClickListener.onClickBody with the listener,
 * view and join point stored at construction, in that order; returns null.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyVedioBackClickListenerClosure extends AroundClosure { 
	public MyVedioBackClickListenerClosure(Object[] args) { 
		super(args); 
	} 

	public Object run(Object[] args) { 
		Object[] state = this.state;
		MyVedioBackClickListener.onClickBody((MyVedioBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}

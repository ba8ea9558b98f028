package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks [listener, view, joinPoint] and runs the screen-filter OK body.
 */
public class SchoolBasedResourceActivity$7$AjcClosure1 extends AroundClosure {
	public SchoolBasedResourceActivity$7$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		SchoolBasedResourceActivity$7.onClickBody(
				(SchoolBasedResourceActivity$7) state[0], (View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}

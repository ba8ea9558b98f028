/*
 * Lets EventAspect wrap tab selection in SchoolBasedResourceActivity: onTabSelected packs its
 * state into this closure, and run performs the real tab handling.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.support.design.widget.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks [activity, tab, joinPoint], as built in onTabSelected, and runs onTabSelectedBody.
 */
public class SchoolBasedResourceActivityTabSelectedClosure extends AroundClosure {
	public SchoolBasedResourceActivityTabSelectedClosure(Object[] args) {
		super(args);
	}

	/**
	 * The args parameter is ignored and everything comes from state; a differently ordered array
	 * fails here with ClassCastException.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		SchoolBasedResourceActivity.onTabSelectedBody(
				(SchoolBasedResourceActivity) state[0],
				(TabLayout.Tab) state[1], (JoinPoint) state[2]);
		// Returns null because onTabSelectedBody is void.
		return null;
	}
}

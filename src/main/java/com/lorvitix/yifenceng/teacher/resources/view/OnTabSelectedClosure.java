/*
 * Wraps the tab-selection logic as an AspectJ around closure: run takes the activity, tab and join
 * point from state, in that order, calls LayeredResourcesActivity.onTabSelectedBody and returns
 * null.
 */
package com.lorvitix.yifenceng.teacher.resources.view;

import android.support.design.widget.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnTabSelectedClosure extends AroundClosure {
    public OnTabSelectedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LayeredResourcesActivity.onTabSelectedBody((LayeredResourcesActivity) state[0], (TabLayout.Tab) state[1], (JoinPoint) state[2]);
        return null;
    }
}

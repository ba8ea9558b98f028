/*
 * A closure that the tab-selection advice proceeds into: run calls
 * SchoolBasedResourceFragmentActivity.onTabSelectedBody with the activity, the selected tab and
 * the join point held at state indexes 0, 1 and 2, and it returns null because the body is void.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.support.design.widget.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SchoolBasedResourceFragmentActivityTabSelectedClosure extends AroundClosure { 

    public SchoolBasedResourceFragmentActivityTabSelectedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SchoolBasedResourceFragmentActivity.onTabSelectedBody((SchoolBasedResourceFragmentActivity) state[0], (TabLayout.Tab) state[1], (JoinPoint) state[2]);
        return null;
    }
}

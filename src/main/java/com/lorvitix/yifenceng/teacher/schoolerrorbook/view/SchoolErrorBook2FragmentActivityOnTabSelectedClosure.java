/*
 * Carries a logged tab selection into SchoolErrorBook2FragmentActivity.onTabSelectedBody when
 * EventAspect proceeds.
 */
package com.lorvitix.yifenceng.teacher.schoolerrorbook.view;

import android.support.design.widget.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SchoolErrorBook2FragmentActivityOnTabSelectedClosure extends AroundClosure {
    public SchoolErrorBook2FragmentActivityOnTabSelectedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is unused; state holds activity, tab and join point in the order
        // onTabSelected builds them, so both sides must change together.
        Object[] state = this.state;
        SchoolErrorBook2FragmentActivity.onTabSelectedBody((SchoolErrorBook2FragmentActivity) state[0], (TabLayout.Tab) state[1], (JoinPoint) state[2]);
        return null;
    }
}

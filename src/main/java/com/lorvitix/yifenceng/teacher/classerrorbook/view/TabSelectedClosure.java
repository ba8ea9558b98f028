/*
 * AspectJ around-closure for tab selection: run ignores its argument and calls the activity's
 * performTabSelected with the activity, tab and join point taken from the state array.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.view;

import android.support.design.widget.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

final class TabSelectedClosure extends AroundClosure {
    public TabSelectedClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        ClassErrorBook2FragmentActivity.performTabSelected((ClassErrorBook2FragmentActivity)this.state[0], (TabLayout.Tab)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}

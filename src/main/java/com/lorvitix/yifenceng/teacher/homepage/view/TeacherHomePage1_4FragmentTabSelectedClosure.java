/*
 * Closure for tab selection: its state array holds the fragment, tab and join point, and run casts
 * them back in that order and calls onTabSelectedBody, ignoring its own argument and returning
 * null since the body returns nothing.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.support.design.widget.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeacherHomePage1_4FragmentTabSelectedClosure extends AroundClosure {
    public TeacherHomePage1_4FragmentTabSelectedClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        TeacherHomePage1_4Fragment.onTabSelectedBody((TeacherHomePage1_4Fragment) state[0], (TabLayout.Tab) state[1], (JoinPoint) state[2]);
        return null;
    }
}

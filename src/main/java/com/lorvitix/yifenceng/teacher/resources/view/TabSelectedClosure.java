/*
 * Carries the activity, tab and join point in its state array, in that order, and run passes them
 * to selectTabBody, ignoring run's own arguments.
 */
package com.lorvitix.yifenceng.teacher.resources.view;

import android.support.design.widget.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TabSelectedClosure extends AroundClosure {
  public TabSelectedClosure(Object[] args) { super(args); }
  public Object run(Object[] args) {
    Object[] state = this.state;
    LayeredResourcesFragmentActivity.selectTabBody((LayeredResourcesFragmentActivity) state[0], (TabLayout.Tab) state[1], (JoinPoint) state[2]);
    return null;
  }
}

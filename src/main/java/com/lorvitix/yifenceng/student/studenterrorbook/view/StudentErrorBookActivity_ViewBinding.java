/*
 * Binds the three view fields of StudentErrorBookActivity from the inflated layout by id and
 * clears them on unbind. The constructor throws if any of the three views is missing or has the
 * wrong type.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;

public class StudentErrorBookActivity_ViewBinding<T extends StudentErrorBookActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StudentErrorBookActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.navigation_drawer, "field 'drawer'", DrawerLayout.class);
    target.rightFl = Utils.findRequiredViewAsType(source, R.id.right_fl, "field 'rightFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.drawer = null;
    target.rightFl = null;

    this.target = null;
  }
}

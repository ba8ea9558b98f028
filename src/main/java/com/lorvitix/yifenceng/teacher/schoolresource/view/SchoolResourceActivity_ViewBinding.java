/*
 * Binds three views found in the source to the target activity's fields by id and expected type,
 * and unbind clears those fields and drops the target; unbind may run only once per binding.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;

public class SchoolResourceActivity_ViewBinding<T extends SchoolResourceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SchoolResourceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.navigation_drawer, "field 'drawer'", DrawerLayout.class);
    target.rightFl = Utils.findRequiredViewAsType(source, R.id.right_fl, "field 'rightFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.drawer = null;
    target.rightFl = null;

    this.target = null;
  }
}

/*
 * Binds ErrorBookSchoolActivity's left container, drawer and right container by id to the target's
 * fields, and sets them back to null on unbind.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;

public class ErrorBookSchoolActivity_ViewBinding<T extends ErrorBookSchoolActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ErrorBookSchoolActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks the id or the view has another type. The
    // string names the field in that error.
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.navigation_drawer, "field 'drawer'", DrawerLayout.class);
    target.rightFl = Utils.findRequiredViewAsType(source, R.id.right_fl, "field 'rightFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed. It clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.drawer = null;
    target.rightFl = null;

    this.target = null;
  }
}

/*
 * Finds the yimath_view view in a layout and assigns it to a TeacherCollectionFragment's
 * yimathView field, then clears that field on unbind. Unbind works only once: it drops the target,
 * so a second call throws IllegalStateException.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;

public class TeacherCollectionFragment_ViewBinding<T extends TeacherCollectionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherCollectionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails when the source has no such view, naming the field in the error.
    target.yimathView = Utils.findRequiredViewAsType(source, R.id.yimath_view, "field 'yimathView'", YiMathView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yimathView = null;

    this.target = null;
  }
}

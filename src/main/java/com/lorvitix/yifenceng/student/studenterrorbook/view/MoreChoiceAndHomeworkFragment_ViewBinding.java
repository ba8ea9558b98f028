/*
 * Binds the one required YiMathView in a MoreChoiceAndHomeworkFragment's layout into its
 * yimathView field, and unbind clears it again; a second unbind throws IllegalStateException
 * because target is nulled at the end of the first.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;

public class MoreChoiceAndHomeworkFragment_ViewBinding<T extends MoreChoiceAndHomeworkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MoreChoiceAndHomeworkFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if yimath_view is missing or is not a YiMathView.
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

/*
 * Butter Knife binding for BaseNetFragment. The constructor finds R.id.yimath_view in the given
 * view and stores it as a YiMathView, failing if it is missing or of another type. unbind clears
 * both the field and the target.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;

public class BaseNetFragment_ViewBinding<T extends BaseNetFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseNetFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.yimathView = Utils.findRequiredViewAsType(source, R.id.yimath_view, "field 'yimathView'", YiMathView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yimathView = null;

    this.target = null;
  }
}

/*
 * Binds the fragment's yimathView from its root view by id. findRequiredViewAsType fails if that
 * view is missing. unbind clears the field and the target, and a second call throws
 * IllegalStateException.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;

public class SubjectiveHomeworkFragment_ViewBinding<T extends SubjectiveHomeworkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SubjectiveHomeworkFragment_ViewBinding(T target, View source) {
    this.target = target;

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

/*
 * Connects the fragment's yimathView field to the view with id R.id.yimath_view, found in the
 * given root view. unbind clears that field and then forgets the fragment.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;

public class SubjectiveRecommendFragment_ViewBinding<T extends SubjectiveRecommendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SubjectiveRecommendFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // is not a YiMathView.
    target.yimathView = Utils.findRequiredViewAsType(source, R.id.yimath_view, "field 'yimathView'", YiMathView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yimathView = null;

    this.target = null;
  }
}

/*
 * Butter Knife view binding that fills DoTestResultActivity's view fields from a root view and
 * clears them again. The constructor looks up each of the seven ids with findRequiredViewAsType,
 * which fails when a view is absent or of another type. unbind nulls the same fields and drops the
 * target, so a second unbind throws.
 */
package com.lorvitix.yifenceng.student.homepage1_3_5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.YiMathToolBar;

public class DoTestResultActivity_ViewBinding<T extends DoTestResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DoTestResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    target.tvTestResultTime = Utils.findRequiredViewAsType(source, R.id.tv_test_result_time, "field 'tvTestResultTime'", TextView.class);
    target.trueLength = Utils.findRequiredViewAsType(source, R.id.true_length, "field 'trueLength'", TextView.class);
    target.tvTestResultCorrect = Utils.findRequiredViewAsType(source, R.id.tv_test_result_correct, "field 'tvTestResultCorrect'", TextView.class);
    target.llTrue = Utils.findRequiredViewAsType(source, R.id.ll_true, "field 'llTrue'", RelativeLayout.class);
    target.tvTestResultCount = Utils.findRequiredViewAsType(source, R.id.tv_test_result_count, "field 'tvTestResultCount'", TextView.class);
    target.rvTestResult = Utils.findRequiredViewAsType(source, R.id.rv_test_result, "field 'rvTestResult'", RecyclerView.class);
  }

  /**
   * Subclasses that override unbind must call this one so the fields set in the constructor get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTestResultTime = null;
    target.trueLength = null;
    target.tvTestResultCorrect = null;
    target.llTrue = null;
    target.tvTestResultCount = null;
    target.rvTestResult = null;

    // Clearing target last marks the binding as spent, which is what the null check at the top of
    // unbind relies on.
    this.target = null;
  }
}

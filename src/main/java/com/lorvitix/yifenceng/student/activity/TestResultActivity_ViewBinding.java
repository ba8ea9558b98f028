/*
 * Connects TestResultActivity's five annotated view fields to the views in its layout. The
 * constructor looks each view up by id in source and assigns it to the target, and unbind clears
 * them all and drops the target.
 */
package com.lorvitix.yifenceng.student.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.circle_progress.CircleProgressView;

public class TestResultActivity_ViewBinding<T extends TestResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TestResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has another type. The description names the field in
    // the error.
    target.crView = Utils.findRequiredViewAsType(source, R.id.cr_view, "field 'crView'", CircleProgressView.class);
    target.tvAllRanking = Utils.findRequiredViewAsType(source, R.id.tv_all_ranking, "field 'tvAllRanking'", TextView.class);
    target.tvTestResultTime = Utils.findRequiredViewAsType(source, R.id.tv_test_result_time, "field 'tvTestResultTime'", TextView.class);
    target.rvTestResult = Utils.findRequiredViewAsType(source, R.id.rv_test_result, "field 'rvTestResult'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.crView = null;
    target.tvAllRanking = null;
    target.tvTestResultTime = null;
    target.rvTestResult = null;
    target.toolbar = null;

    // Dropping the target both releases the activity and makes any later unbind fail the check
    // above.
    this.target = null;
  }
}

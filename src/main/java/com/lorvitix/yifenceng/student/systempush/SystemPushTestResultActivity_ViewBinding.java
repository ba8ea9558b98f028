/*
 * Binds the activity's view fields by resource id when it is built and clears them on unbind,
 * following the ButterKnife generated-binding pattern. The constructor looks up each id under
 * source and assigns the result to the matching field in target. unbind sets every one of those
 * fields back to null and then drops target, so it can succeed only once. Each class passed here
 * must match both the activity's field type and the view the layout really creates, or the lookup
 * fails.
 */
package com.lorvitix.yifenceng.student.systempush;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.circle_progress.CircleProgressView;

public class SystemPushTestResultActivity_ViewBinding<T extends SystemPushTestResultActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a second call.
   */
  protected T target;

  @UiThread
  public SystemPushTestResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class; the quoted field name goes into that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    target.ivUsedTime = Utils.findRequiredViewAsType(source, R.id.iv_used_time, "field 'ivUsedTime'", ImageView.class);
    target.tvTestResultTime = Utils.findRequiredViewAsType(source, R.id.tv_test_result_time, "field 'tvTestResultTime'", TextView.class);
    target.llUsedTime = Utils.findRequiredViewAsType(source, R.id.ll_used_time, "field 'llUsedTime'", LinearLayout.class);
    target.ivAllRanking = Utils.findRequiredViewAsType(source, R.id.iv_all_ranking, "field 'ivAllRanking'", ImageView.class);
    target.tvAllRanking = Utils.findRequiredViewAsType(source, R.id.tv_all_ranking, "field 'tvAllRanking'", TextView.class);
    target.crView = Utils.findRequiredViewAsType(source, R.id.cr_view, "field 'crView'", CircleProgressView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    // rl_report is bound as a LinearLayout, so the layout must declare it as one.
    target.rlReport = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'rlReport'", LinearLayout.class);
    target.tvTestResultCount = Utils.findRequiredViewAsType(source, R.id.tv_test_result_count, "field 'tvTestResultCount'", TextView.class);
    target.llAnswerCard = Utils.findRequiredViewAsType(source, R.id.ll_answer_card, "field 'llAnswerCard'", LinearLayout.class);
    target.rvTestResult = Utils.findRequiredViewAsType(source, R.id.rv_test_result, "field 'rvTestResult'", RecyclerView.class);
    target.tvTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_time_range, "field 'tvTimeRange'", TextView.class);
    target.tvClassRag = Utils.findRequiredViewAsType(source, R.id.tv_class_rag, "field 'tvClassRag'", TextView.class);
    target.llTimeRange = Utils.findRequiredViewAsType(source, R.id.ll_time_range, "field 'llTimeRange'", LinearLayout.class);
    target.tvSubjectiveCount = Utils.findRequiredViewAsType(source, R.id.tv_subjective_count, "field 'tvSubjectiveCount'", TextView.class);
    target.llSubjectiveCard = Utils.findRequiredViewAsType(source, R.id.ll_subjective_card, "field 'llSubjectiveCard'", LinearLayout.class);
    target.rvSubjectiveResult = Utils.findRequiredViewAsType(source, R.id.rv_subjective_result, "field 'rvSubjectiveResult'", RecyclerView.class);
    target.rl_class_right_rate = Utils.findRequiredViewAsType(source, R.id.rl_class_right_rate, "field 'rl_class_right_rate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views, so the activity no longer holds them after unbinding.
    target.toolbar = null;
    target.ivUsedTime = null;
    target.tvTestResultTime = null;
    target.llUsedTime = null;
    target.ivAllRanking = null;
    target.tvAllRanking = null;
    target.crView = null;
    target.llProgress = null;
    target.rlReport = null;
    target.tvTestResultCount = null;
    target.llAnswerCard = null;
    target.rvTestResult = null;
    target.tvTimeRange = null;
    target.tvClassRag = null;
    target.llTimeRange = null;
    target.tvSubjectiveCount = null;
    target.llSubjectiveCard = null;
    target.rvSubjectiveResult = null;
    target.rl_class_right_rate = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}

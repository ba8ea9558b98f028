/*
 * Binds the views of a homework-result screen to fields of its activity and later clears them. The
 * constructor finds each view id under the given root view, casts it to the field's type and
 * stores it on the target. It then fills one string field from resources. unbind sets the same
 * view fields to null, and it works only once, after the constructor.
 */
package com.lorvitix.yifenceng.student.homeworkreport;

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

/**
 * T is HomeworkResultActivity or any subclass of it. The fields set below are assigned directly,
 * so on T they must be visible to this package.
 */
public class HomeworkResultActivity_ViewBinding<T extends HomeworkResultActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public HomeworkResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the id is
    // absent or the view has another type, ButterKnife throws IllegalStateException naming the
    // quoted field, so the layout must provide every id below with a matching class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    target.ivUsedTime = Utils.findRequiredViewAsType(source, R.id.iv_used_time, "field 'ivUsedTime'", ImageView.class);
    target.tvTestResultTime = Utils.findRequiredViewAsType(source, R.id.tv_test_result_time, "field 'tvTestResultTime'", TextView.class);
    target.llUsedTime = Utils.findRequiredViewAsType(source, R.id.ll_used_time, "field 'llUsedTime'", LinearLayout.class);
    target.ivAllRanking = Utils.findRequiredViewAsType(source, R.id.iv_all_ranking, "field 'ivAllRanking'", ImageView.class);
    target.tvAllRanking = Utils.findRequiredViewAsType(source, R.id.tv_all_ranking, "field 'tvAllRanking'", TextView.class);
    target.crView = Utils.findRequiredViewAsType(source, R.id.cr_view, "field 'crView'", CircleProgressView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.rlReport = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'rlReport'", LinearLayout.class);
    target.tvTestResultCount = Utils.findRequiredViewAsType(source, R.id.tv_test_result_count, "field 'tvTestResultCount'", TextView.class);
    target.llAnswerCard = Utils.findRequiredViewAsType(source, R.id.ll_answer_card, "field 'llAnswerCard'", LinearLayout.class);
    target.rvTestResult = Utils.findRequiredViewAsType(source, R.id.rv_test_result, "field 'rvTestResult'", RecyclerView.class);
    target.tvTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_time_range, "field 'tvTimeRange'", TextView.class);
    target.tvClassRag = Utils.findRequiredViewAsType(source, R.id.tv_class_rag, "field 'tvClassRag'", TextView.class);
    target.llTimeRange = Utils.findRequiredViewAsType(source, R.id.ll_time_range, "field 'llTimeRange'", LinearLayout.class);
    target.tvSubjectiveCount = Utils.findRequiredViewAsType(source, R.id.tv_subjective_count, "field 'tvSubjectiveCount'", TextView.class);
    target.llSubjectiveCard = Utils.findRequiredViewAsType(source, R.id.ll_subjective_card, "field 'llSubjectiveCard'", LinearLayout.class);
    target.llAllRanking = Utils.findRequiredViewAsType(source, R.id.ll_all_ranking, "field 'llAllRanking'", LinearLayout.class);
    target.rvSubjectiveResult = Utils.findRequiredViewAsType(source, R.id.rv_subjective_result, "field 'rvSubjectiveResult'", RecyclerView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.tvTestResultCountMore = Utils.findRequiredViewAsType(source, R.id.tv_test_result_count_more, "field 'tvTestResultCountMore'", TextView.class);
    target.llMoreAnswerCard = Utils.findRequiredViewAsType(source, R.id.ll_more_answer_card, "field 'llMoreAnswerCard'", LinearLayout.class);
    target.rvTestMoreResult = Utils.findRequiredViewAsType(source, R.id.rv_test_more_result, "field 'rvTestMoreResult'", RecyclerView.class);

    // This is not a view: the text is read once from the resources reached through source. unbind
    // leaves it set.
    target.moreThanChioce = source.getResources().getString(R.string.more_than_chioce);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here rather than clearing nothing without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the views means the activity no longer holds the view tree through these fields.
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
    target.llAllRanking = null;
    target.rvSubjectiveResult = null;
    target.rlProgress = null;
    target.tvTestResultCountMore = null;
    target.llMoreAnswerCard = null;
    target.rvTestMoreResult = null;

    // This is cleared last, so the check above rejects every later call and this binding stops
    // referencing the activity.
    this.target = null;
  }
}

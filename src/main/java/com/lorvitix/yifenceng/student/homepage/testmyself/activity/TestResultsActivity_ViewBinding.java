/*
 * Connects the views of a TestResultsActivity layout to that activity's fields and later releases
 * them, under the Butterknife Unbinder contract. The constructor looks up each id under source,
 * casts the view to the field's type and writes it straight into the target's field, so those
 * fields must be visible to this package. unbind sets each of those fields back to null and then
 * drops the target. When a view is added or removed, the assignments in the constructor and the
 * nulling list in unbind must be changed together.
 */
package com.lorvitix.yifenceng.student.homepage.testmyself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.circle_progress.CircleProgressView;

public class TestResultsActivity_ViewBinding<T extends TestResultsActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are bound; it becomes null after unbind, and that is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * This must run on the UI thread after the layout holding source has been inflated. target is
   * stored before any lookup takes place.
   */
  @UiThread
  public TestResultsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when an id is
    // absent or the view has another type. Lookups stop at the first failure. For example, if
    // cr_view were missing, toolbar through tvTimeRange would already be assigned, and crView and
    // every later field would stay untouched.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    target.ivUsedTime = Utils.findRequiredViewAsType(source, R.id.iv_used_time, "field 'ivUsedTime'", ImageView.class);
    target.tvTestResultTime = Utils.findRequiredViewAsType(source, R.id.tv_test_result_time, "field 'tvTestResultTime'", TextView.class);
    target.llUsedTime = Utils.findRequiredViewAsType(source, R.id.ll_used_time, "field 'llUsedTime'", LinearLayout.class);
    target.ivAllRanking = Utils.findRequiredViewAsType(source, R.id.iv_all_ranking, "field 'ivAllRanking'", ImageView.class);
    target.tvAllRanking = Utils.findRequiredViewAsType(source, R.id.tv_all_ranking, "field 'tvAllRanking'", TextView.class);
    target.tvTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_time_range, "field 'tvTimeRange'", TextView.class);
    target.crView = Utils.findRequiredViewAsType(source, R.id.cr_view, "field 'crView'", CircleProgressView.class);
    target.tvClassRag = Utils.findRequiredViewAsType(source, R.id.tv_class_rag, "field 'tvClassRag'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    // rlReport is cast to LinearLayout, so the view with id rl_report must be a LinearLayout or a
    // subclass of it.
    target.rlReport = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'rlReport'", LinearLayout.class);
    target.tvTestResultCount = Utils.findRequiredViewAsType(source, R.id.tv_test_result_count, "field 'tvTestResultCount'", TextView.class);
    target.llAnswerCard = Utils.findRequiredViewAsType(source, R.id.ll_answer_card, "field 'llAnswerCard'", LinearLayout.class);
    target.rvTestResult = Utils.findRequiredViewAsType(source, R.id.rv_test_result, "field 'rvTestResult'", RecyclerView.class);
    // The three ranking avatars are cast to CircleImageView, so the layout must use that class for
    // iv_range_one, iv_range_two and iv_range_three.
    target.ivRangeOne = Utils.findRequiredViewAsType(source, R.id.iv_range_one, "field 'ivRangeOne'", CircleImageView.class);
    target.llShowRangeName = Utils.findRequiredViewAsType(source, R.id.ll_show_range_name, "field 'llShowRangeName'", LinearLayout.class);
    target.llTimeRange = Utils.findRequiredViewAsType(source, R.id.ll_time_range, "field 'llTimeRange'", LinearLayout.class);
    target.tvRangeOneName = Utils.findRequiredViewAsType(source, R.id.tv_range_one_name, "field 'tvRangeOneName'", TextView.class);
    target.tvRangeOneSchool = Utils.findRequiredViewAsType(source, R.id.tv_range_one_school, "field 'tvRangeOneSchool'", TextView.class);
    target.llRangeOne = Utils.findRequiredViewAsType(source, R.id.ll_range_one, "field 'llRangeOne'", LinearLayout.class);
    target.ivRangeTwo = Utils.findRequiredViewAsType(source, R.id.iv_range_two, "field 'ivRangeTwo'", CircleImageView.class);
    target.tvRangeTwoName = Utils.findRequiredViewAsType(source, R.id.tv_range_two_name, "field 'tvRangeTwoName'", TextView.class);
    target.tvRangeTwoSchool = Utils.findRequiredViewAsType(source, R.id.tv_range_two_school, "field 'tvRangeTwoSchool'", TextView.class);
    target.llRangeTwo = Utils.findRequiredViewAsType(source, R.id.ll_range_two, "field 'llRangeTwo'", LinearLayout.class);
    target.ivRangeThree = Utils.findRequiredViewAsType(source, R.id.iv_range_three, "field 'ivRangeThree'", CircleImageView.class);
    target.tvRangeThreeName = Utils.findRequiredViewAsType(source, R.id.tv_range_three_name, "field 'tvRangeThreeName'", TextView.class);
    target.tvRangeThreeSchool = Utils.findRequiredViewAsType(source, R.id.tv_range_three_school, "field 'tvRangeThreeSchool'", TextView.class);
    target.llRangeThree = Utils.findRequiredViewAsType(source, R.id.ll_range_three, "field 'llRangeThree'", LinearLayout.class);
    target.rvTestResultRr = Utils.findRequiredViewAsType(source, R.id.rv_test_result_rr, "field 'rvTestResultRr'", RecyclerView.class);
    target.llAnswerCardRr = Utils.findRequiredViewAsType(source, R.id.ll_answer_card_rr, "field 'llAnswerCardRr'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, because target is null once a previous unbind has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field removes the activity's references to the view tree, so the views can be
    // collected even if the activity object outlives them.
    target.toolbar = null;
    target.ivUsedTime = null;
    target.tvTestResultTime = null;
    target.llUsedTime = null;
    target.ivAllRanking = null;
    target.tvAllRanking = null;
    target.tvTimeRange = null;
    target.crView = null;
    target.tvClassRag = null;
    target.llProgress = null;
    target.rlReport = null;
    target.tvTestResultCount = null;
    target.llAnswerCard = null;
    target.rvTestResult = null;
    target.ivRangeOne = null;
    target.llShowRangeName = null;
    target.llTimeRange = null;
    target.tvRangeOneName = null;
    target.tvRangeOneSchool = null;
    target.llRangeOne = null;
    target.ivRangeTwo = null;
    target.tvRangeTwoName = null;
    target.tvRangeTwoSchool = null;
    target.llRangeTwo = null;
    target.ivRangeThree = null;
    target.tvRangeThreeName = null;
    target.tvRangeThreeSchool = null;
    target.llRangeThree = null;
    target.rvTestResultRr = null;
    target.llAnswerCardRr = null;

    // This is cleared last so that the check above fails fast on any later call.
    this.target = null;
  }
}

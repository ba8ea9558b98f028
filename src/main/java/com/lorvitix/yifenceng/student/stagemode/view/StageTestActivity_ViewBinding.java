/*
 * Binds the stage test screen's views into fields of a StageTestActivity and later releases them.
 * The constructor looks up each required view in source by id, casts it to the field's type and
 * stores it on the target. For the next-question and commit buttons it also keeps the view and
 * installs a debounced listener that forwards to target.onClick. unbind must come after the
 * constructor and succeeds only once: it nulls every field, removes both listeners and drops the
 * target.
 */
package com.lorvitix.yifenceng.student.stagemode.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.AnalysisView;
import com.lorvitix.yifenceng.view.Knowledges;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;

public class StageTestActivity_ViewBinding<T extends StageTestActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the next-question button.
   */
  private View view2131755523;

  /**
   * Kept only so unbind can detach the listener from the commit button.
   */
  private View view2131755478;

  @UiThread
  public StageTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises IllegalStateException carrying the quoted
    // field description, so the layout must contain every view bound here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", Chronometer.class);
    target.tvDoneCount = Utils.findRequiredViewAsType(source, R.id.tv_done_count, "field 'tvDoneCount'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivTier = Utils.findRequiredViewAsType(source, R.id.iv_tier, "field 'ivTier'", ImageView.class);
    target.mvTitle = Utils.findRequiredViewAsType(source, R.id.mv_title, "field 'mvTitle'", DraweeTextView.class);
    target.llDoTestResourceAnswer = Utils.findRequiredViewAsType(source, R.id.ll_do_test_resource_answer, "field 'llDoTestResourceAnswer'", LinearLayout.class);
    target.tlQuestions = Utils.findRequiredViewAsType(source, R.id.tl_questions, "field 'tlQuestions'", FrameLayout.class);
    // Looked up as a plain View first because the same object receives both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.bt_next_question, "field 'btNextQuestion' and method 'onClick'");
    target.btNextQuestion = Utils.castView(view, R.id.bt_next_question, "field 'btNextQuestion'", Button.class);
    view2131755523 = view;
    // Debounced so rapid repeat taps are ignored; both buttons call the same target.onClick, which
    // receives the tapped button as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityStudentDoTest = Utils.findRequiredViewAsType(source, R.id.activity_student_do_test, "field 'activityStudentDoTest'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    view2131755478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cprv_option = Utils.findRequiredViewAsType(source, R.id.cprv_option, "field 'cprv_option'", ChoiceOptionRecyclerView.class);
    target.viewKnowledge = Utils.findRequiredViewAsType(source, R.id.view_knowledge, "field 'viewKnowledge'", Knowledges.class);
    target.mvAnalysis = Utils.findRequiredViewAsType(source, R.id.mv_analysis, "field 'mvAnalysis'", AnalysisView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.timer = null;
    target.tvDoneCount = null;
    target.tvTotalCount = null;
    target.llTime = null;
    target.tvNumber = null;
    target.tvType = null;
    target.ivTier = null;
    target.mvTitle = null;
    target.llDoTestResourceAnswer = null;
    target.tlQuestions = null;
    target.btNextQuestion = null;
    target.activityStudentDoTest = null;
    target.btCommit = null;
    target.cprv_option = null;
    target.viewKnowledge = null;
    target.mvAnalysis = null;

    // The anonymous listeners capture target, so removing them keeps the buttons from holding the
    // activity after unbind.
    view2131755523.setOnClickListener(null);
    view2131755523 = null;
    view2131755478.setOnClickListener(null);
    view2131755478 = null;

    this.target = null;
  }
}

/*
 * Butter Knife view binding for the homework activity. The constructor looks up each required view
 * in the given source view, casts it and stores it into the target's fields. It also wires the
 * next-question and commit buttons to the target's onClick through debouncing listeners. unbind
 * reverses this: it nulls the target's fields, detaches both click listeners and drops the target,
 * so it can succeed only once per binding.
 */
package com.lorvitix.yifenceng.student.systempush;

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

public class SystemPushHomeworkActivity_ViewBinding<T extends SystemPushHomeworkActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the button after the target's own field has been nulled, in
   * order to detach its click listener.
   */
  private View btNextQuestionView;
  private View btCommitView;

  @UiThread
  public SystemPushHomeworkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout missing any of these views fails at bind time rather than later.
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
    target.cprv_option = Utils.findRequiredViewAsType(source, R.id.cprv_option, "field 'cprv_option'", ChoiceOptionRecyclerView.class);
    // The view is fetched once and used both for the field cast and for the listener, which is why
    // the description names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.bt_next_question, "field 'btNextQuestion' and method 'onClick'");
    target.btNextQuestion = Utils.castView(view, R.id.bt_next_question, "field 'btNextQuestion'", Button.class);
    btNextQuestionView = view;
    // Both buttons forward to the same target.onClick, so onClick must tell them apart by the
    // clicked view; the debouncing listener collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityStudentDoTest = Utils.findRequiredViewAsType(source, R.id.activity_student_do_test, "field 'activityStudentDoTest'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewKnowledge = Utils.findRequiredViewAsType(source, R.id.view_knowledge, "field 'viewKnowledge'", Knowledges.class);
    target.mvAnalysis = Utils.findRequiredViewAsType(source, R.id.mv_analysis, "field 'mvAnalysis'", AnalysisView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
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
    target.cprv_option = null;
    target.btNextQuestion = null;
    target.activityStudentDoTest = null;
    target.btCommit = null;
    target.viewKnowledge = null;
    target.mvAnalysis = null;

    // The anonymous listeners capture the target, so leaving them attached would keep the activity
    // reachable from the buttons.
    btNextQuestionView.setOnClickListener(null);
    btNextQuestionView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;

    // Clearing target last marks the binding as spent, which the check at the top of unbind relies
    // on.
    this.target = null;
  }
}

/*
 * Binds the views of an activity layout to fields on the target by resource ID, and sends clicks
 * on three of them to the target's onClick. The constructor must run once with the inflated root
 * before any bound field is read. It fills every field and registers a debouncing listener on each
 * clickable view, keeping that view so unbind can detach it later. unbind then nulls every field,
 * removes the three listeners and drops the target. A second unbind call throws.
 */
package com.lorvitix.yifenceng.student.homepage1_3_5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.YiMathToolBar;

public class HomeworkResultActivity35_ViewBinding<T extends HomeworkResultActivity35> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as the "still bound" flag.
   */
  protected T target;

  /**
   * The three View fields hold the only views that get listeners, so unbind can detach exactly
   * those.
   */
  private View btnTestResultAnswerView;

  private View llTrueView;

  private View llShowVoiceView;

  @UiThread
  public HomeworkResultActivity35_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired* throws IllegalStateException when the ID is missing from the
    // layout or has the wrong type, and puts the quoted description into the message.
    target.btnTestResultReturn = Utils.findRequiredViewAsType(source, R.id.btn_test_result_return, "field 'btnTestResultReturn'", Button.class);
    // Finding and casting happen in separate steps because the plain View is also needed to attach
    // the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.btn_test_result_answer, "field 'btnTestResultAnswer' and method 'onClick'");
    target.btnTestResultAnswer = Utils.castView(view, R.id.btn_test_result_answer, "field 'btnTestResultAnswer'", Button.class);
    btnTestResultAnswerView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same target.onClick, so that method has to tell the source
        // apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.llTestResultBottom = Utils.findRequiredViewAsType(source, R.id.ll_test_result_bottom, "field 'llTestResultBottom'", LinearLayout.class);
    target.tvTestResultTime = Utils.findRequiredViewAsType(source, R.id.tv_test_result_time, "field 'tvTestResultTime'", TextView.class);
    target.tvTestResultCorrect = Utils.findRequiredViewAsType(source, R.id.tv_test_result_correct, "field 'tvTestResultCorrect'", TextView.class);
    target.tvTestResultCount = Utils.findRequiredViewAsType(source, R.id.tv_test_result_count, "field 'tvTestResultCount'", TextView.class);
    target.rvTestResult = Utils.findRequiredViewAsType(source, R.id.rv_test_result, "field 'rvTestResult'", RecyclerView.class);
    target.tvTrueTotal = Utils.findRequiredViewAsType(source, R.id.tv_true_total, "field 'tvTrueTotal'", TextView.class);
    target.tvClassTrueLength = Utils.findRequiredViewAsType(source, R.id.class_true_length, "field 'tvClassTrueLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_true, "field 'llTrue' and method 'onClick'");
    target.llTrue = Utils.castView(view, R.id.ll_true, "field 'llTrue'", RelativeLayout.class);
    llTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTeacherRemind = Utils.findRequiredViewAsType(source, R.id.tv_teacher_remind, "field 'mTvTeacherRemind'", TextView.class);
    target.iv_animotion = Utils.findRequiredViewAsType(source, R.id.iv_animotion, "field 'iv_animotion'", ImageView.class);
    target.mTvTapeLength = Utils.findRequiredViewAsType(source, R.id.tv_tape_length, "field 'mTvTapeLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_show_voice, "field 'mLlShowVoice' and method 'onClick'");
    target.mLlShowVoice = Utils.castView(view, R.id.ll_show_voice, "field 'mLlShowVoice'", LinearLayout.class);
    llShowVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlTeacherRemind = Utils.findRequiredViewAsType(source, R.id.ll_teacher_remind, "field 'mLlTeacherRemind'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy plus the null check make a repeated unbind fail fast instead of silently
    // nulling fields again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnTestResultReturn = null;
    target.btnTestResultAnswer = null;
    target.llTestResultBottom = null;
    target.tvTestResultTime = null;
    target.tvTestResultCorrect = null;
    target.tvTestResultCount = null;
    target.rvTestResult = null;
    target.tvTrueTotal = null;
    target.tvClassTrueLength = null;
    target.llTrue = null;
    target.mTvTeacherRemind = null;
    target.iv_animotion = null;
    target.mTvTapeLength = null;
    target.mLlShowVoice = null;
    target.mLlTeacherRemind = null;
    target.toolbar = null;

    // The listeners capture the target, so a view that outlives the activity would keep it
    // reachable unless they are removed here.
    btnTestResultAnswerView.setOnClickListener(null);
    btnTestResultAnswerView = null;
    llTrueView.setOnClickListener(null);
    llTrueView = null;
    llShowVoiceView.setOnClickListener(null);
    llShowVoiceView = null;

    // Cleared last so the guard above rejects any later unbind.
    this.target = null;
  }
}

/*
 * Fills the activity's annotated view fields from a root view and routes collect-icon clicks to
 * target.onClick. The constructor looks up each required id and casts the view to the field's
 * type. unbind reverses this by nulling every field and removing the click listener, and it may
 * run only once.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.AnalysisView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;

public class SchoolExerciseProblemsDetailActivity_ViewBinding<T extends SchoolExerciseProblemsDetailActivity> implements Unbinder {
  protected T target;

  private View collectView;

  @UiThread
  public SchoolExerciseProblemsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mIvTier = Utils.findRequiredViewAsType(source, R.id.iv_tier, "field 'mIvTier'", ImageView.class);
    target.mMvTitle = Utils.findRequiredViewAsType(source, R.id.mv_title, "field 'mMvTitle'", DraweeTextView.class);
    target.mLlDoTestResourceAnswer = Utils.findRequiredViewAsType(source, R.id.ll_do_test_resource_answer, "field 'mLlDoTestResourceAnswer'", LinearLayout.class);
    target.mTvErrorAllNet = Utils.findRequiredViewAsType(source, R.id.tv_error_all_net, "field 'mTvErrorAllNet'", TextView.class);
    target.mLlClassErrorCount = Utils.findRequiredViewAsType(source, R.id.ll_class_error_count, "field 'mLlClassErrorCount'", LinearLayout.class);
    target.mRvClassErrorCount = Utils.findRequiredViewAsType(source, R.id.rv_class_error_count, "field 'mRvClassErrorCount'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    // iv_collect is both a field and a click target, so the raw view is kept in collectView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onClick'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    collectView = view;
    // Debouncing drops quick repeat taps, so one burst of taps does not call onClick several times
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cprv_option = Utils.findRequiredViewAsType(source, R.id.cprv_option, "field 'cprv_option'", ChoiceOptionRecyclerView.class);
    target.mvAnalysis = Utils.findRequiredViewAsType(source, R.id.mv_analysis, "field 'mvAnalysis'", AnalysisView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNumber = null;
    target.mTvType = null;
    target.mIvTier = null;
    target.mMvTitle = null;
    target.mLlDoTestResourceAnswer = null;
    target.mTvErrorAllNet = null;
    target.mLlClassErrorCount = null;
    target.mRvClassErrorCount = null;
    target.toolbar = null;
    target.iv_collect = null;
    target.cprv_option = null;
    target.mvAnalysis = null;

    // Detaches the click listener so the icon stops calling into the activity after unbinding.
    collectView.setOnClickListener(null);
    collectView = null;

    this.target = null;
  }
}

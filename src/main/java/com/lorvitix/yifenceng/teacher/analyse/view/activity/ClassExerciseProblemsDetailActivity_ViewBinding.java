/*
 * Connects the activity's @BindView fields and its @OnClick handler to views under a given root,
 * and undoes that on unbind. The constructor resolves each id, failing if a view is absent or of
 * the wrong type. It routes taps on iv_collect to target.onClick through a debouncing listener.
 * unbind nulls every field, detaches that listener and drops the target, so a second call throws.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ClassExerciseProblemsDetailActivity_ViewBinding<T extends ClassExerciseProblemsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * This reference is kept only so unbind can remove the click listener it set.
   */
  private View viewIvCollect;

  @UiThread
  public ClassExerciseProblemsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mIvTier = Utils.findRequiredViewAsType(source, R.id.iv_tier, "field 'mIvTier'", ImageView.class);
    target.mMvTitle = Utils.findRequiredViewAsType(source, R.id.mv_title, "field 'mMvTitle'", DraweeTextView.class);
    target.mTvErrorAllNet = Utils.findRequiredViewAsType(source, R.id.tv_error_all_net, "field 'mTvErrorAllNet'", TextView.class);
    target.mTvClassErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_class_error_count, "field 'mTvClassErrorCount'", TextView.class);
    target.mLlClassErrorCount = Utils.findRequiredViewAsType(source, R.id.ll_class_error_count, "field 'mLlClassErrorCount'", LinearLayout.class);
    target.mLlDoTestResourceAnswer = Utils.findRequiredViewAsType(source, R.id.ll_do_test_resource_answer, "field 'mLlDoTestResourceAnswer'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    // iv_collect is fetched once as a plain View so the same instance is both cast into the field
    // and given the listener. The message names both uses for the failure case.
    View view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onClick'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    viewIvCollect = view;
    // The debouncing listener ignores further taps until the current one has been handled, so
    // rapid taps do not open the pop twice.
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNumber = null;
    target.mTvType = null;
    target.mIvTier = null;
    target.mMvTitle = null;
    target.mTvErrorAllNet = null;
    target.mTvClassErrorCount = null;
    target.mLlClassErrorCount = null;
    target.mLlDoTestResourceAnswer = null;
    target.toolbar = null;
    target.iv_collect = null;
    target.cprv_option = null;
    target.mvAnalysis = null;

    // Detaching the listener stops later taps from calling onClick on an activity whose fields are
    // now null.
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;

    this.target = null;
  }
}

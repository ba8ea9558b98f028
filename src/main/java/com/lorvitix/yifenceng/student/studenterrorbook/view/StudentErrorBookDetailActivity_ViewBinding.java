/*
 * Binds the view fields of StudentErrorBookDetailActivity from the inflated layout by id, checking
 * each view's type, and sends taps on the collect icon to the activity's onClick. The constructor
 * throws at the first missing or mistyped view. unbind clears every field and detaches the click
 * listener, and it can run only once.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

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
import com.lorvitix.yifenceng.view.Knowledges;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;

public class StudentErrorBookDetailActivity_ViewBinding<T extends StudentErrorBookDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the target's field
   * has been cleared.
   */
  private View ivCollectView;

  @UiThread
  public StudentErrorBookDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivTier = Utils.findRequiredViewAsType(source, R.id.iv_tier, "field 'ivTier'", ImageView.class);
    target.tvAllErrorSize = Utils.findRequiredViewAsType(source, R.id.tv_all_error_size, "field 'tvAllErrorSize'", TextView.class);
    target.tvEasyToChooseUp = Utils.findRequiredViewAsType(source, R.id.tv_easy_to_choose_up, "field 'tvEasyToChooseUp'", TextView.class);
    target.llAllNetErrorSize = Utils.findRequiredViewAsType(source, R.id.ll_all_net_error_size, "field 'llAllNetErrorSize'", LinearLayout.class);
    target.tvClassErrorSize = Utils.findRequiredViewAsType(source, R.id.tv_class_error_size, "field 'tvClassErrorSize'", TextView.class);
    target.tvEasyToChoose = Utils.findRequiredViewAsType(source, R.id.tv_easy_to_choose, "field 'tvEasyToChoose'", TextView.class);
    target.dtv_title = Utils.findRequiredViewAsType(source, R.id.dtv_title, "field 'dtv_title'", DraweeTextView.class);
    target.rv_option = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rv_option'", ChoiceOptionRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    target.lyRecommend = Utils.findRequiredViewAsType(source, R.id.ly_recommend, "field 'lyRecommend'", LinearLayout.class);
    target.tvDoneCountRecommend = Utils.findRequiredViewAsType(source, R.id.tv_done_count_recommend, "field 'tvDoneCountRecommend'", TextView.class);
    target.tvNumberRecommend = Utils.findRequiredViewAsType(source, R.id.tv_number_recommend, "field 'tvNumberRecommend'", TextView.class);
    target.tvTypeRecommend = Utils.findRequiredViewAsType(source, R.id.tv_type_recommend, "field 'tvTypeRecommend'", TextView.class);
    target.ivTierRecommend = Utils.findRequiredViewAsType(source, R.id.iv_tier_recommend, "field 'ivTierRecommend'", ImageView.class);
    target.mvTitleRecommend = Utils.findRequiredViewAsType(source, R.id.mv_title_recommend, "field 'mvTitleRecommend'", DraweeTextView.class);
    target.cprv_option_recommend = Utils.findRequiredViewAsType(source, R.id.cprv_option_recommend, "field 'cprv_option_recommend'", ChoiceOptionRecyclerView.class);
    target.llDoTestResourceAnswerRecommend = Utils.findRequiredViewAsType(source, R.id.ll_do_test_resource_answer_recommend, "field 'llDoTestResourceAnswerRecommend'", LinearLayout.class);
    View view;
    // The collect icon is first fetched as a plain View because it gets both a field and a click
    // handler; the description names both in the failure message.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onClick'");
    // castView checks the ImageView type separately from the lookup.
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    ivCollectView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the earlier one has
    // been handled, so one burst of taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so the activity's switch on the view id can pick the
        // iv_collect case.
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.tvType = null;
    target.ivTier = null;
    target.tvAllErrorSize = null;
    target.tvEasyToChooseUp = null;
    target.llAllNetErrorSize = null;
    target.tvClassErrorSize = null;
    target.tvEasyToChoose = null;
    target.dtv_title = null;
    target.rv_option = null;
    target.toolbar = null;
    target.lyRecommend = null;
    target.tvDoneCountRecommend = null;
    target.tvNumberRecommend = null;
    target.tvTypeRecommend = null;
    target.ivTierRecommend = null;
    target.mvTitleRecommend = null;
    target.cprv_option_recommend = null;
    target.llDoTestResourceAnswerRecommend = null;
    target.iv_collect = null;
    target.viewKnowledge = null;
    target.mvAnalysis = null;

    // Removing the listener frees the anonymous handler, which holds a reference to the target
    // activity; the saved view is then dropped as well.
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;

    this.target = null;
  }
}

/*
 * Connects the view fields of a QuestionInfoStudentActivity to views inside an already inflated
 * layout, then detaches them again. The constructor looks up each required id under source, casts
 * the view to the field's type and stores it on target. It attaches click listeners to five of
 * these views, each passing clicks to the target's single onClick method. It also copies three
 * string resources into target fields. unbind reverses the view work: it nulls the target's view
 * fields, removes the five listeners through references kept here, and drops target, so it can
 * succeed only once.
 */
package com.lorvitix.yifenceng.hottopic;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * The type parameter T lets the same binding serve any subclass of QuestionInfoStudentActivity.
 * Only fields declared on that class are assigned.
 */
public class QuestionInfoStudentActivity_ViewBinding<T extends QuestionInfoStudentActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. unbind uses a null value here to
   * detect a second call.
   */
  protected T target;

  /**
   * Keeps the raw view that received a click listener so unbind can remove it. The same holds for
   * the four similar fields below. Each stays non-null from construction until unbind.
   */
  private View view2131755842;

  private View view2131755400;

  private View view2131755522;

  private View view2131755523;

  private View view2131756720;

  /**
   * Must run on the main thread. source must contain every id looked up below.
   * Utils.findRequiredView throws IllegalStateException naming the quoted field when a view is
   * missing, so a layout edit that drops or renames an id fails here rather than later as a null
   * field.
   */
  @UiThread
  public QuestionInfoStudentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener. This is safe
    // because the view is copied into its holder field before the next lookup overwrites the
    // local.
    View view;
    // The lookups do not depend on one another. However, they all run in sequence, so the first
    // missing or mistyped view aborts the constructor and leaves target only partly bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivTier = Utils.findRequiredViewAsType(source, R.id.iv_tier, "field 'ivTier'", ImageView.class);
    // Views that also get a listener are bound in two steps, find and then castView, so the uncast
    // View can be kept for unbind. castView throws if the view is not of the requested class.
    view = Utils.findRequiredView(source, R.id.iv_collects, "field 'ivCollects' and method 'onClick'");
    target.ivCollects = Utils.castView(view, R.id.iv_collects, "field 'ivCollects'", ImageView.class);
    view2131755842 = view;
    // Every listener in this constructor passes the clicked view to the same target.onClick, so
    // that method must tell the five views apart by the view it receives.
    // DebouncingOnClickListener suppresses clicks on any debounced view until a runnable it posts
    // after the first click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view2131755400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no listener are found and cast in one call.
    target.mvTitle = Utils.findRequiredViewAsType(source, R.id.mv_title, "field 'mvTitle'", DraweeTextView.class);
    target.cprvOption = Utils.findRequiredViewAsType(source, R.id.cprv_option, "field 'cprvOption'", ChoiceOptionRecyclerView.class);
    target.tvEasyToChooseUp = Utils.findRequiredViewAsType(source, R.id.tv_easy_to_choose_up, "field 'tvEasyToChooseUp'", TextView.class);
    target.llAllNetErrorSize = Utils.findRequiredViewAsType(source, R.id.ll_all_net_error_size, "field 'llAllNetErrorSize'", LinearLayout.class);
    target.tvAllErrorSize = Utils.findRequiredViewAsType(source, R.id.tv_all_error_size, "field 'tvAllErrorSize'", TextView.class);
    target.tvClassErrorSize = Utils.findRequiredViewAsType(source, R.id.tv_class_error_size, "field 'tvClassErrorSize'", TextView.class);
    target.tvEasyToChoose = Utils.findRequiredViewAsType(source, R.id.tv_easy_to_choose, "field 'tvEasyToChoose'", TextView.class);
    target.mvAnalysis = Utils.findRequiredViewAsType(source, R.id.mv_analysis, "field 'mvAnalysis'", AnalysisView.class);
    target.tvRecommendShow = Utils.findRequiredViewAsType(source, R.id.tv_recommend_show, "field 'tvRecommendShow'", TextView.class);
    target.tvRecommendInfo = Utils.findRequiredViewAsType(source, R.id.tv_recommend_info, "field 'tvRecommendInfo'", TextView.class);
    target.llRecommendShow = Utils.findRequiredViewAsType(source, R.id.ll_recommend_show, "field 'llRecommendShow'", LinearLayout.class);
    target.tvDoneCountRecommend = Utils.findRequiredViewAsType(source, R.id.tv_done_count_recommend, "field 'tvDoneCountRecommend'", TextView.class);
    target.tvNumberRecommend = Utils.findRequiredViewAsType(source, R.id.tv_number_recommend, "field 'tvNumberRecommend'", TextView.class);
    target.tvTypeRecommend = Utils.findRequiredViewAsType(source, R.id.tv_type_recommend, "field 'tvTypeRecommend'", TextView.class);
    target.ivTierRecommend = Utils.findRequiredViewAsType(source, R.id.iv_tier_recommend, "field 'ivTierRecommend'", ImageView.class);
    target.mvTitleRecommend = Utils.findRequiredViewAsType(source, R.id.mv_title_recommend, "field 'mvTitleRecommend'", DraweeTextView.class);
    target.cprvOptionRecommend = Utils.findRequiredViewAsType(source, R.id.cprv_option_recommend, "field 'cprvOptionRecommend'", ChoiceOptionRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_up_question, "field 'btUpQuestion' and method 'onClick'");
    target.btUpQuestion = Utils.castView(view, R.id.bt_up_question, "field 'btUpQuestion'", Button.class);
    view2131755522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next_question, "field 'btNextQuestion' and method 'onClick'");
    target.btNextQuestion = Utils.castView(view, R.id.bt_next_question, "field 'btNextQuestion'", Button.class);
    view2131755523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlNextRecommend = Utils.findRequiredViewAsType(source, R.id.rl_next_recommend, "field 'rlNextRecommend'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_commit_recommend, "field 'btCommitRecommend' and method 'onClick'");
    target.btCommitRecommend = Utils.castView(view, R.id.bt_commit_recommend, "field 'btCommitRecommend'", Button.class);
    view2131756720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewKnowledge = Utils.findRequiredViewAsType(source, R.id.view_knowledge, "field 'viewKnowledge'", Knowledges.class);
    target.viewKnowledgeTitle = Utils.findRequiredViewAsType(source, R.id.view_knowledge_title, "field 'viewKnowledgeTitle'", Knowledges.class);
    // This field is bound as an AnalysisView. The cast checks the class of the view in the layout,
    // so changing the field type also requires changing the layout element.
    target.llDoTestResourceAnswerRecommend = Utils.findRequiredViewAsType(source, R.id.ll_do_test_resource_answer_recommend, "field 'llDoTestResourceAnswerRecommend'", AnalysisView.class);
    target.lyRecommend = Utils.findRequiredViewAsType(source, R.id.ly_recommend, "field 'lyRecommend'", LinearLayout.class);
    target.relQwestionInfo = Utils.findRequiredViewAsType(source, R.id.rel_qwestion_info, "field 'relQwestionInfo'", LinearLayout.class);
    target.tvMoreChoice = Utils.findRequiredViewAsType(source, R.id.tv_more_choice, "field 'tvMoreChoice'", TextView.class);
    // The strings are read once, from the resources of the view passed in, and stored as plain
    // values. unbind does not clear these three fields.
    Resources res = source.getResources();
    target.autoTestReady = res.getString(R.string.auto_test_ready);
    target.currentKnowledge = res.getString(R.string.current_knowledge);
    target.moreChioce = res.getString(R.string.more_chioce);
  }

  /**
   * Any override must call this implementation. A second call throws IllegalStateException because
   * target is nulled at the end.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared here; the string fields assigned in the constructor keep
    // their values.
    target.toolbar = null;
    target.tvNumber = null;
    target.tvType = null;
    target.ivTier = null;
    target.ivCollects = null;
    target.ivCollect = null;
    target.mvTitle = null;
    target.cprvOption = null;
    target.tvEasyToChooseUp = null;
    target.llAllNetErrorSize = null;
    target.tvAllErrorSize = null;
    target.tvClassErrorSize = null;
    target.tvEasyToChoose = null;
    target.mvAnalysis = null;
    target.tvRecommendShow = null;
    target.tvRecommendInfo = null;
    target.llRecommendShow = null;
    target.tvDoneCountRecommend = null;
    target.tvNumberRecommend = null;
    target.tvTypeRecommend = null;
    target.ivTierRecommend = null;
    target.mvTitleRecommend = null;
    target.cprvOptionRecommend = null;
    target.llContent = null;
    target.btUpQuestion = null;
    target.btNextQuestion = null;
    target.rlNextRecommend = null;
    target.btCommitRecommend = null;
    target.viewKnowledge = null;
    target.viewKnowledgeTitle = null;
    target.llDoTestResourceAnswerRecommend = null;
    target.lyRecommend = null;
    target.relQwestionInfo = null;
    target.tvMoreChoice = null;

    // Listeners are removed before the holders are nulled. The anonymous listeners capture target,
    // so leaving them on the views would keep the activity reachable through its views.
    view2131755842.setOnClickListener(null);
    view2131755842 = null;
    view2131755400.setOnClickListener(null);
    view2131755400 = null;
    view2131755522.setOnClickListener(null);
    view2131755522 = null;
    view2131755523.setOnClickListener(null);
    view2131755523 = null;
    view2131756720.setOnClickListener(null);
    view2131756720 = null;

    // Cleared last, so the null check at the top catches a repeated unbind.
    this.target = null;
  }
}

/*
 * Looks up each view that the AutoReprotActivity layout must contain, stores it in the matching
 * field of the target, and sends clicks on seven of those views to the target's single onClick
 * through debounced listeners. The constructor runs on the UI thread after the layout exists, so
 * that every lookup can find its view. The private View fields keep the seven clickable views so
 * that unbind can still detach their listeners after it has nulled the target's fields. unbind
 * clears the fields and listeners and then the target itself, so a second unbind call throws.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.report.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.AnalysisView;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.Knowledges;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;

/**
 * The bound type is generic, so a subclass of AutoReprotActivity gets its fields filled by this
 * same class.
 */
public class AutoReprotActivity_ViewBinding<T extends AutoReprotActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null means the bindings are already cleared
   * and is the state that unbind checks for.
   */
  protected T target;

  /**
   * This field and the six below keep the raw clickable views only so that unbind can remove their
   * listeners.
   */
  private View btUpQuestionView;

  private View btNextQuestionView;

  private View btCommitRecommendView;

  private View llBaseView;

  private View llMiddleView;

  private View llHightView;

  private View ivCollectView;

  /**
   * Each lookup fails with an exception that names the field if the id is missing from source or
   * the view has the wrong type, so the layout must contain every id listed here.
   */
  @UiThread
  public AutoReprotActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvBaseState = Utils.findRequiredViewAsType(source, R.id.tv_base_state, "field 'tvBaseState'", TextView.class);
    target.tvMiddleState = Utils.findRequiredViewAsType(source, R.id.tv_middle_state, "field 'tvMiddleState'", TextView.class);
    target.tvHighState = Utils.findRequiredViewAsType(source, R.id.tv_high_state, "field 'tvHighState'", TextView.class);
    target.tvNameUp = Utils.findRequiredViewAsType(source, R.id.tv_name_up, "field 'tvNameUp'", TextView.class);
    target.pro1 = Utils.findRequiredViewAsType(source, R.id.pro_1, "field 'pro1'", ProgressBar.class);
    target.tvPersonRange = Utils.findRequiredViewAsType(source, R.id.tv_person_range, "field 'tvPersonRange'", TextView.class);
    target.pro2 = Utils.findRequiredViewAsType(source, R.id.pro_2, "field 'pro2'", ProgressBar.class);
    target.tvAllRange = Utils.findRequiredViewAsType(source, R.id.tv_all_range, "field 'tvAllRange'", TextView.class);
    target.tvNameDown = Utils.findRequiredViewAsType(source, R.id.tv_name_down, "field 'tvNameDown'", TextView.class);
    target.pro3 = Utils.findRequiredViewAsType(source, R.id.pro_3, "field 'pro3'", ProgressBar.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.pro4 = Utils.findRequiredViewAsType(source, R.id.pro_4, "field 'pro4'", ProgressBar.class);
    target.tvUseTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_use_time_all, "field 'tvUseTimeAll'", TextView.class);
    // viewEmpty and viewEmpty2 are bound as plain View, with no cast, so any view type is accepted
    // for these ids.
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.viewEmpty2 = Utils.findRequiredView(source, R.id.view_empty_2, "field 'viewEmpty2'");
    target.pro5 = Utils.findRequiredViewAsType(source, R.id.pro_5, "field 'pro5'", ProgressBar.class);
    target.tvMasterState = Utils.findRequiredViewAsType(source, R.id.tv_master_state, "field 'tvMasterState'", TextView.class);
    target.tvRecommendShow = Utils.findRequiredViewAsType(source, R.id.tv_recommend_show, "field 'tvRecommendShow'", TextView.class);
    target.llRecommendShow = Utils.findRequiredViewAsType(source, R.id.ll_recommend_show, "field 'llRecommendShow'", LinearLayout.class);
    target.tvDoneCountRecommend = Utils.findRequiredViewAsType(source, R.id.tv_done_count_recommend, "field 'tvDoneCountRecommend'", TextView.class);
    target.tvNumberRecommend = Utils.findRequiredViewAsType(source, R.id.tv_number_recommend, "field 'tvNumberRecommend'", TextView.class);
    target.tvTypeRecommend = Utils.findRequiredViewAsType(source, R.id.tv_type_recommend, "field 'tvTypeRecommend'", TextView.class);
    target.ivTierRecommend = Utils.findRequiredViewAsType(source, R.id.iv_tier_recommend, "field 'ivTierRecommend'", ImageView.class);
    target.mvTitleRecommend = Utils.findRequiredViewAsType(source, R.id.mv_title_recommend, "field 'mvTitleRecommend'", DraweeTextView.class);
    target.cprvOptionRecommend = Utils.findRequiredViewAsType(source, R.id.cprv_option_recommend, "field 'cprvOptionRecommend'", ChoiceOptionRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // One local is reused for each clickable view: it is looked up, cast into the target field,
    // kept in the private field, and then given a listener.
    View view;
    // The description names both the field and the onClick method, so a missing view reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.bt_up_question, "field 'btUpQuestion' and method 'onClick'");
    target.btUpQuestion = Utils.castView(view, R.id.bt_up_question, "field 'btUpQuestion'", Button.class);
    btUpQuestionView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this one method, so the target's onClick must tell them
        // apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next_question, "field 'btNextQuestion' and method 'onClick'");
    target.btNextQuestion = Utils.castView(view, R.id.bt_next_question, "field 'btNextQuestion'", Button.class);
    btNextQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlNextRecommend = Utils.findRequiredViewAsType(source, R.id.rl_next_recommend, "field 'rlNextRecommend'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_commit_recommend, "field 'btCommitRecommend' and method 'onClick'");
    target.btCommitRecommend = Utils.castView(view, R.id.bt_commit_recommend, "field 'btCommitRecommend'", Button.class);
    btCommitRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewKnowledge = Utils.findRequiredViewAsType(source, R.id.view_knowledge, "field 'viewKnowledge'", Knowledges.class);
    target.llDoTestResourceAnswerRecommend = Utils.findRequiredViewAsType(source, R.id.ll_do_test_resource_answer_recommend, "field 'llDoTestResourceAnswerRecommend'", AnalysisView.class);
    target.lyRecommend = Utils.findRequiredViewAsType(source, R.id.ly_recommend, "field 'lyRecommend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_base, "field 'llBase' and method 'onClick'");
    target.llBase = Utils.castView(view, R.id.ll_base, "field 'llBase'", LinearLayout.class);
    llBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_middle, "field 'llMiddle' and method 'onClick'");
    target.llMiddle = Utils.castView(view, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
    llMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hight, "field 'llHight' and method 'onClick'");
    target.llHight = Utils.castView(view, R.id.ll_hight, "field 'llHight'", LinearLayout.class);
    llHightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, or the fields and listeners stay
   * attached.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Copies the field into a local so that the null check and the clearing below work on the same
    // reference.
    T target = this.target;
    // Calling unbind twice fails here, because the last step of the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.toolbar = null;
    target.title = null;
    target.tvTime = null;
    target.llTitle = null;
    target.ivAvatar = null;
    target.tvBaseState = null;
    target.tvMiddleState = null;
    target.tvHighState = null;
    target.tvNameUp = null;
    target.pro1 = null;
    target.tvPersonRange = null;
    target.pro2 = null;
    target.tvAllRange = null;
    target.tvNameDown = null;
    target.pro3 = null;
    target.tvUseTime = null;
    target.pro4 = null;
    target.tvUseTimeAll = null;
    target.viewEmpty = null;
    target.tvRange = null;
    target.viewEmpty2 = null;
    target.pro5 = null;
    target.tvMasterState = null;
    target.tvRecommendShow = null;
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
    target.llDoTestResourceAnswerRecommend = null;
    target.lyRecommend = null;
    target.llBase = null;
    target.llMiddle = null;
    target.llHight = null;
    target.ivCollect = null;

    // Listeners are removed through the retained views, because the target fields were nulled
    // above; this also drops each anonymous listener's reference to target.
    btUpQuestionView.setOnClickListener(null);
    btUpQuestionView = null;
    btNextQuestionView.setOnClickListener(null);
    btNextQuestionView = null;
    btCommitRecommendView.setOnClickListener(null);
    btCommitRecommendView = null;
    llBaseView.setOnClickListener(null);
    llBaseView = null;
    llMiddleView.setOnClickListener(null);
    llMiddleView = null;
    llHightView.setOnClickListener(null);
    llHightView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;

    // Cleared last so that the guard at the top rejects any later call.
    this.target = null;
  }
}

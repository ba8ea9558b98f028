/*
 * Copies views out of a layout root into a StudyStateActivity's fields and routes taps on eight of
 * them to that activity's onClick. The constructor does all the lookups at once and keeps its own
 * references to the clickable views. unbind() later clears the activity's fields, detaches those
 * eight listeners and drops the target, so the calls must go constructor first, then unbind() at
 * most once. Every lookup is required, so the layout must contain each id with a compatible widget
 * type.
 */
package com.lorvitix.yifenceng.student.homepage.StudyState.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathScrollView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.LineChart;

public class StudyStateActivity_ViewBinding<T extends StudyStateActivity> implements Unbinder {
  /**
   * The bound activity, kept from construction until unbind() sets it to null; a null value is how
   * unbind() detects a second call. It is protected so subclasses that bind more views can reach
   * it.
   */
  protected T target;

  /**
   * Each of the eight private View fields holds the raw view that received a click listener.
   * unbind() needs these to detach listeners, because it nulls the matching target fields first.
   */
  private View tvStudentProfileChatView;

  private View tvRecordView;

  private View ivRecordView;

  private View textView2View;

  private View ivStudentProfileBackView;

  private View ivStudentProfileMoreView;

  private View llKnowledgeView;

  private View tvShareImageView;

  /**
   * Must run on the UI thread because it touches views and sets listeners. The activity fields are
   * assigned in layout order, and the activity's own code can rely on all of them being non-null
   * once this returns.
   */
  @UiThread
  public StudyStateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is absent or the view
    // cannot be cast. The quoted description names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    target.civStudentProfile = Utils.findRequiredViewAsType(source, R.id.civ_student_profile, "field 'civStudentProfile'", CircleImageView.class);
    target.tvStudentProfileName = Utils.findRequiredViewAsType(source, R.id.tv_student_profile_name, "field 'tvStudentProfileName'", TextView.class);
    // Each clickable view uses the same three steps. It is fetched untyped, cast into the activity
    // field, and stored in a private field. Then it is given a listener. The shared local 'view'
    // is reused for every such view.
    View view = Utils.findRequiredView(source, R.id.tv_student_profile_chat, "field 'tvStudentProfileChat' and method 'onClick'");
    target.tvStudentProfileChat = Utils.castView(view, R.id.tv_student_profile_chat, "field 'tvStudentProfileChat'", TextView.class);
    tvStudentProfileChatView = view;
    // Every listener forwards to the single target.onClick, so that method must tell the views
    // apart by the id of the View it receives. DebouncingOnClickListener drops a repeat click that
    // arrives before it re-enables itself, which stops double taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // 'target' is the final constructor parameter captured by the listener, not this.target.
        // The listener therefore keeps the activity reachable until it is removed in unbind().
        target.onClick(p0);
      }
    });
    target.llStudentInfo = Utils.findRequiredViewAsType(source, R.id.ll_student_info, "field 'llStudentInfo'", LinearLayout.class);
    target.tvMedalLength = Utils.findRequiredViewAsType(source, R.id.tv_medal_length, "field 'tvMedalLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onClick'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    ivRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llStudentMedal = Utils.findRequiredViewAsType(source, R.id.ll_student_medal, "field 'llStudentMedal'", LinearLayout.class);
    // viewLine, viewHot and the other divider fields are bound with findRequiredView and no cast,
    // so they stay plain View. Any widget type at these ids is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewHot = Utils.findRequiredView(source, R.id.view_hot, "field 'viewHot'");
    target.llStudentThing = Utils.findRequiredViewAsType(source, R.id.ll_student_thing, "field 'llStudentThing'", LinearLayout.class);
    // The textView2 id is bound as a TextView and click target like the others. Its layout node
    // must be a TextView, or castView throws.
    view = Utils.findRequiredView(source, R.id.textView2, "field 'textView2' and method 'onClick'");
    target.textView2 = Utils.castView(view, R.id.textView2, "field 'textView2'", TextView.class);
    textView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCalssInfo = Utils.findRequiredViewAsType(source, R.id.ll_calss_info, "field 'llCalssInfo'", LinearLayout.class);
    target.tvHomework = Utils.findRequiredViewAsType(source, R.id.tv_homework, "field 'tvHomework'", TextView.class);
    target.tvClassTrue = Utils.findRequiredViewAsType(source, R.id.tv_class_true, "field 'tvClassTrue'", TextView.class);
    target.tvStudentTrue = Utils.findRequiredViewAsType(source, R.id.tv_student_true, "field 'tvStudentTrue'", TextView.class);
    target.llStudentMoreThing = Utils.findRequiredViewAsType(source, R.id.ll_student_more_thing, "field 'llStudentMoreThing'", LinearLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    // The back and more icons in the profile header are both sent to onClick as well. A single
    // onClick therefore handles navigation, menu and content taps.
    view = Utils.findRequiredView(source, R.id.iv_student_profile_back, "field 'ivStudentProfileBack' and method 'onClick'");
    target.ivStudentProfileBack = Utils.castView(view, R.id.iv_student_profile_back, "field 'ivStudentProfileBack'", ImageView.class);
    ivStudentProfileBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStudentProfileYear = Utils.findRequiredViewAsType(source, R.id.tv_student_profile_year, "field 'tvStudentProfileYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_student_profile_more, "field 'ivStudentProfileMore' and method 'onClick'");
    target.ivStudentProfileMore = Utils.castView(view, R.id.iv_student_profile_more, "field 'ivStudentProfileMore'", ImageView.class);
    ivStudentProfileMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlStudentProfile = Utils.findRequiredViewAsType(source, R.id.rl_student_profile, "field 'rlStudentProfile'", RelativeLayout.class);
    target.llStudentSelfThing = Utils.findRequiredViewAsType(source, R.id.ll_student_self_thing, "field 'llStudentSelfThing'", LinearLayout.class);
    target.viewLineDown = Utils.findRequiredView(source, R.id.view_line_down, "field 'viewLineDown'");
    target.ivStudentDoSelf = Utils.findRequiredViewAsType(source, R.id.iv_student_do_self, "field 'ivStudentDoSelf'", ImageView.class);
    target.llStudentDo = Utils.findRequiredViewAsType(source, R.id.ll_student_do, "field 'llStudentDo'", LinearLayout.class);
    target.tvPersonAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_person_analysis, "field 'tvPersonAnalysis'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvClassAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_class_analysis, "field 'tvClassAnalysis'", TextView.class);
    target.tvClassSort = Utils.findRequiredViewAsType(source, R.id.tv_class_sort, "field 'tvClassSort'", TextView.class);
    target.llClassInfo = Utils.findRequiredViewAsType(source, R.id.ll_class_info, "field 'llClassInfo'", LinearLayout.class);
    target.viewLineDown2 = Utils.findRequiredView(source, R.id.view_line_down2, "field 'viewLineDown2'");
    // llStudentDoSelf is cast to RelativeLayout despite its prefix. The activity field must be
    // typed to accept a RelativeLayout, and the layout node must be one.
    target.llStudentDoSelf = Utils.findRequiredViewAsType(source, R.id.ll_student_do_self, "field 'llStudentDoSelf'", RelativeLayout.class);
    target.ivStudentDoSelfTrue = Utils.findRequiredViewAsType(source, R.id.iv_student_do_self_true, "field 'ivStudentDoSelfTrue'", ImageView.class);
    target.llStudentDoTrue = Utils.findRequiredViewAsType(source, R.id.ll_student_do_true, "field 'llStudentDoTrue'", LinearLayout.class);
    // The three DonutProgress widgets each pair with a level TextView and a count TextView. Each
    // trio is bound together, which keeps the activity's per-level updates aligned with the layout
    // order.
    target.progressJichu = Utils.findRequiredViewAsType(source, R.id.progress_jichu, "field 'progressJichu'", DonutProgress.class);
    target.tvLevelStrJichu = Utils.findRequiredViewAsType(source, R.id.tv_level_str_jichu, "field 'tvLevelStrJichu'", TextView.class);
    target.tvCountAllsJichu = Utils.findRequiredViewAsType(source, R.id.tv_count_alls_jichu, "field 'tvCountAllsJichu'", TextView.class);
    target.progressZhongjie = Utils.findRequiredViewAsType(source, R.id.progress_zhongjie, "field 'progressZhongjie'", DonutProgress.class);
    target.tvLevelStrZhongjie = Utils.findRequiredViewAsType(source, R.id.tv_level_str_zhongjie, "field 'tvLevelStrZhongjie'", TextView.class);
    target.tvCountAllsZhongjie = Utils.findRequiredViewAsType(source, R.id.tv_count_alls_zhongjie, "field 'tvCountAllsZhongjie'", TextView.class);
    target.progressTigao = Utils.findRequiredViewAsType(source, R.id.progress_tigao, "field 'progressTigao'", DonutProgress.class);
    target.tvLevelStrTigao = Utils.findRequiredViewAsType(source, R.id.tv_level_str_tigao, "field 'tvLevelStrTigao'", TextView.class);
    target.tvCountAllsTigao = Utils.findRequiredViewAsType(source, R.id.tv_count_alls_tigao, "field 'tvCountAllsTigao'", TextView.class);
    target.llClassInfoTrue = Utils.findRequiredViewAsType(source, R.id.ll_class_info_true, "field 'llClassInfoTrue'", LinearLayout.class);
    target.viewLineDown2True = Utils.findRequiredView(source, R.id.view_line_down2_true, "field 'viewLineDown2True'");
    // Like llStudentDoSelf, llStudentTrue is bound as a RelativeLayout, so changing its layout tag
    // to LinearLayout would make this cast fail.
    target.llStudentTrue = Utils.findRequiredViewAsType(source, R.id.ll_student_true, "field 'llStudentTrue'", RelativeLayout.class);
    target.ivIrrow = Utils.findRequiredViewAsType(source, R.id.iv_irrow, "field 'ivIrrow'", ImageView.class);
    // The whole llKnowledge row is clickable, not just a child of it. A tap anywhere in that
    // container reaches onClick with the row itself as the argument.
    view = Utils.findRequiredView(source, R.id.ll_knowledge, "field 'llKnowledge' and method 'onClick'");
    target.llKnowledge = Utils.castView(view, R.id.ll_knowledge, "field 'llKnowledge'", LinearLayout.class);
    llKnowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evKnowledge = Utils.findRequiredViewAsType(source, R.id.ev_knowledge, "field 'evKnowledge'", ExpandableListView.class);
    target.rlStudentTrue = Utils.findRequiredViewAsType(source, R.id.rl_student_true, "field 'rlStudentTrue'", RelativeLayout.class);
    target.svScrollview = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'svScrollview'", YiMathScrollView.class);
    // tvShareImage is the last clickable binding. Its listener is removed last in unbind(), though
    // removal order has no effect.
    view = Utils.findRequiredView(source, R.id.tv_shareImage, "field 'tvShareImage' and method 'onClick'");
    target.tvShareImage = Utils.castView(view, R.id.tv_shareImage, "field 'tvShareImage'", TextView.class);
    tvShareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlChart = Utils.findRequiredViewAsType(source, R.id.rl_chart, "field 'rlChart'", RelativeLayout.class);
    // lineDivice is bound untyped like the other separators. It is the final assignment, so any
    // missing id earlier in the layout throws before this point.
    target.lineDivice = Utils.findRequiredView(source, R.id.line_divice, "field 'lineDivice'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the null check and the clearing below use one consistent
    // reference.
    T target = this.target;
    // A second call, or a call after the target was cleared, fails fast here instead of hitting a
    // NullPointerException partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity no longer points at views from a layout that is
    // being torn down. Code that reads these fields after unbind() will see null.
    target.toolbar = null;
    target.civStudentProfile = null;
    target.tvStudentProfileName = null;
    target.tvStudentProfileChat = null;
    target.llStudentInfo = null;
    target.tvMedalLength = null;
    target.tvRecord = null;
    target.ivRecord = null;
    target.llStudentMedal = null;
    target.viewLine = null;
    target.viewHot = null;
    target.llStudentThing = null;
    target.textView2 = null;
    target.llCalssInfo = null;
    target.tvHomework = null;
    target.tvClassTrue = null;
    target.tvStudentTrue = null;
    target.llStudentMoreThing = null;
    target.chart = null;
    target.ivStudentProfileBack = null;
    target.tvStudentProfileYear = null;
    target.ivStudentProfileMore = null;
    target.rlStudentProfile = null;
    target.llStudentSelfThing = null;
    target.viewLineDown = null;
    target.ivStudentDoSelf = null;
    target.llStudentDo = null;
    target.tvPersonAnalysis = null;
    target.tvStudentName = null;
    target.tvClassAnalysis = null;
    target.tvClassSort = null;
    target.llClassInfo = null;
    target.viewLineDown2 = null;
    target.llStudentDoSelf = null;
    target.ivStudentDoSelfTrue = null;
    target.llStudentDoTrue = null;
    target.progressJichu = null;
    target.tvLevelStrJichu = null;
    target.tvCountAllsJichu = null;
    target.progressZhongjie = null;
    target.tvLevelStrZhongjie = null;
    target.tvCountAllsZhongjie = null;
    target.progressTigao = null;
    target.tvLevelStrTigao = null;
    target.tvCountAllsTigao = null;
    target.llClassInfoTrue = null;
    target.viewLineDown2True = null;
    target.llStudentTrue = null;
    target.ivIrrow = null;
    target.llKnowledge = null;
    target.evKnowledge = null;
    target.rlStudentTrue = null;
    target.svScrollview = null;
    target.tvShareImage = null;
    target.rlChart = null;
    target.lineDivice = null;

    // Removing each listener breaks the link from the view to the anonymous listener and, through
    // it, to the activity. Each private reference is then dropped. These fields were set in the
    // constructor, so they are non-null on the first call.
    tvStudentProfileChatView.setOnClickListener(null);
    tvStudentProfileChatView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    textView2View.setOnClickListener(null);
    textView2View = null;
    ivStudentProfileBackView.setOnClickListener(null);
    ivStudentProfileBackView = null;
    ivStudentProfileMoreView.setOnClickListener(null);
    ivStudentProfileMoreView = null;
    llKnowledgeView.setOnClickListener(null);
    llKnowledgeView = null;
    tvShareImageView.setOnClickListener(null);
    tvShareImageView = null;

    // Clearing target last arms the already-cleared check above for any later unbind() call.
    this.target = null;
  }
}

/*
 * Binds the views of a homework-answering layout to the activity's fields and sends clicks on six
 * of them to the activity's onClick. The constructor runs on the UI thread with the activity and
 * its root view and looks up each id. Each required lookup throws if the id is missing or the view
 * has the wrong type. The six clickable views are also kept in private fields so unbind can detach
 * their listeners; unbind then nulls every field and may run only once.
 */
package com.lorvitix.yifenceng.student.do_homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;

public class StudentDoHomeworkActivity_ViewBinding<T extends StudentDoHomeworkActivity> implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which uses it to detect a repeat call.
   */
  protected T target;

  /**
   * Holds the iv_up_question view so unbind can remove its listener; the next five fields do the
   * same for their own clickable views.
   */
  private View view2131755617;

  private View view2131755618;

  private View view2131755522;

  private View view2131755523;

  private View view2131755954;

  private View view2131755957;

  /**
   * Each description string names the field and method for the error thrown when a lookup fails.
   */
  @UiThread
  public StudentDoHomeworkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'chronometer'", Chronometer.class);
    // Looked up as a plain View first because the same object is kept for unbind and given the
    // click listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_up_question, "field 'ivUpQuestion' and method 'onClick'");
    target.ivUpQuestion = Utils.castView(view, R.id.iv_up_question, "field 'ivUpQuestion'", ImageView.class);
    view2131755617 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, so it must tell the views apart by the view it
        // receives.
        target.onClick(p0);
      }
    });
    target.tvDoneCount = Utils.findRequiredViewAsType(source, R.id.tv_done_count, "field 'tvDoneCount'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_down_question, "field 'ivDownQuestion' and method 'onClick'");
    target.ivDownQuestion = Utils.castView(view, R.id.iv_down_question, "field 'ivDownQuestion'", ImageView.class);
    view2131755618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivTier = Utils.findRequiredViewAsType(source, R.id.iv_tier, "field 'ivTier'", ImageView.class);
    target.mvTitle = Utils.findRequiredViewAsType(source, R.id.mv_title, "field 'mvTitle'", DraweeTextView.class);
    target.cprv_option = Utils.findRequiredViewAsType(source, R.id.cprv_option, "field 'cprv_option'", ChoiceOptionRecyclerView.class);
    target.tlQuestions = Utils.findRequiredViewAsType(source, R.id.tl_questions, "field 'tlQuestions'", FrameLayout.class);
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
    target.activityStudentDoTest = Utils.findRequiredViewAsType(source, R.id.activity_student_do_test, "field 'activityStudentDoTest'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    view = Utils.findRequiredView(source, R.id.bt_take_photo, "field 'btTakePhoto' and method 'onClick'");
    // bt_take_photo is bound as a RelativeLayout, so the layout must declare it as one or the cast
    // throws.
    target.btTakePhoto = Utils.castView(view, R.id.bt_take_photo, "field 'btTakePhoto'", RelativeLayout.class);
    view2131755954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.llReminder = Utils.findRequiredViewAsType(source, R.id.ll_reminder, "field 'llReminder'", LinearLayout.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
    target.tvRecommit = Utils.findRequiredViewAsType(source, R.id.tv_recommit, "field 'tvRecommit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reminder_control, "field 'llReminderControl' and method 'onClick'");
    target.llReminderControl = Utils.castView(view, R.id.ll_reminder_control, "field 'llReminderControl'", LinearLayout.class);
    view2131755957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llReminderContent = Utils.findRequiredViewAsType(source, R.id.ll_reminder_content, "field 'llReminderContent'", LinearLayout.class);
  }

  /**
   * CallSuper requires overriding subclasses to call this; a second call throws because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views so they are not held after
    // unbind.
    target.chronometer = null;
    target.ivUpQuestion = null;
    target.tvDoneCount = null;
    target.tvTotalCount = null;
    target.ivDownQuestion = null;
    target.tvNumber = null;
    target.tvType = null;
    target.ivTier = null;
    target.mvTitle = null;
    target.cprv_option = null;
    target.tlQuestions = null;
    target.btUpQuestion = null;
    target.btNextQuestion = null;
    target.activityStudentDoTest = null;
    target.toolbar = null;
    target.btTakePhoto = null;
    target.ivPhoto = null;
    target.llReminder = null;
    target.tvMyAnswer = null;
    target.tvRecommit = null;
    target.llReminderControl = null;
    target.ivArrow = null;
    target.llReminderContent = null;

    // Listeners are removed through the kept views before those references are nulled, since these
    // fields are the only handle on them here.
    view2131755617.setOnClickListener(null);
    view2131755617 = null;
    view2131755618.setOnClickListener(null);
    view2131755618 = null;
    view2131755522.setOnClickListener(null);
    view2131755522 = null;
    view2131755523.setOnClickListener(null);
    view2131755523 = null;
    view2131755954.setOnClickListener(null);
    view2131755954 = null;
    view2131755957.setOnClickListener(null);
    view2131755957 = null;

    // Clearing target marks the bindings as cleared for the check at the top.
    this.target = null;
  }
}

/*
 * Binds the views of a student-profile layout to fields of the target activity and sends clicks on
 * four of them (the title-bar back icon, the chat text, the profile back icon and the more icon)
 * to the target's single onClick(View). The constructor looks up each view by resource id in
 * source and casts it to the field's type. It keeps the four clickable views in private fields so
 * that unbind() can detach their listeners later. unbind() works once after construction: it nulls
 * every bound field on the target, clears the four listeners and drops the target, and a second
 * call throws IllegalStateException.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.github.mikephil.charting.charts.LineChart;

import lecho.lib.hellocharts.view.LineChartView;

public class StudentProfileActivity_ViewBinding<T extends StudentProfileActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind(), and a null here is how a repeated unbind call is detected.
   */
  protected T target;

  /**
   * This and the next three view fields keep the clickable views only so unbind() can remove their
   * listeners after the target's own fields have been nulled.
   */
  private View view2131755845;

  private View view2131755990;

  private View view2131756001;

  private View view2131756004;

  @UiThread
  public StudentProfileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "field 'mIvTitlebarBack' and method 'onClick'");
    target.mIvTitlebarBack = Utils.castView(view, R.id.iv_titlebar_back, "field 'mIvTitlebarBack'", ImageView.class);
    view2131755845 = view;
    // The debouncing listener drops extra clicks that arrive before its reset is posted, so a fast
    // double tap reaches onClick once. All four listeners call the same method, so target.onClick
    // has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitlebarBack = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_back, "field 'mTvTitlebarBack'", TextView.class);
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    target.mTvStudentProfileName = Utils.findRequiredViewAsType(source, R.id.tv_student_profile_name, "field 'mTvStudentProfileName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_student_profile_chat, "field 'mTvStudentProfileChat' and method 'onClick'");
    target.mTvStudentProfileChat = Utils.castView(view, R.id.tv_student_profile_chat, "field 'mTvStudentProfileChat'", TextView.class);
    view2131755990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCivStudentProfile = Utils.findRequiredViewAsType(source, R.id.civ_student_profile, "field 'mCivStudentProfile'", CircleImageView.class);
    // Two separate chart views from different chart libraries are bound here, from rl_chart and
    // chart1. Both ids must exist in the layout with these types.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.rl_chart, "field 'mLineChart'", LineChart.class);
    target.mLineChartView = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mLineChartView'", LineChartView.class);
    view = Utils.findRequiredView(source, R.id.iv_student_profile_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_student_profile_back, "field 'mIvBack'", ImageView.class);
    view2131756001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_student_profile_more, "field 'mIvMore' and method 'onClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_student_profile_more, "field 'mIvMore'", ImageView.class);
    view2131756004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStudentProfileMonth = Utils.findRequiredViewAsType(source, R.id.tv_student_profile_month, "field 'mTvStudentProfileMonth'", TextView.class);
    target.mTvStudentProfileYear = Utils.findRequiredViewAsType(source, R.id.tv_student_profile_year, "field 'mTvStudentProfileYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard that makes a second unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvTitlebarBack = null;
    target.mTvTitlebarBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvStudentProfileName = null;
    target.mTvStudentProfileChat = null;
    target.mCivStudentProfile = null;
    target.mLineChart = null;
    target.mLineChartView = null;
    target.mIvBack = null;
    target.mIvMore = null;
    target.mTvStudentProfileMonth = null;
    target.mTvStudentProfileYear = null;

    // Listeners are cleared through the saved views because the target's fields for them were
    // nulled just above.
    view2131755845.setOnClickListener(null);
    view2131755845 = null;
    view2131755990.setOnClickListener(null);
    view2131755990 = null;
    view2131756001.setOnClickListener(null);
    view2131756001 = null;
    view2131756004.setOnClickListener(null);
    view2131756004 = null;

    this.target = null;
  }
}

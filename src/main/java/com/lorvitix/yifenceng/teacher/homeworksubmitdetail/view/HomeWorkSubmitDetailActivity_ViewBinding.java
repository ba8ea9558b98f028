/*
 * Wires the homework-submission detail screen's view fields to the views of its inflated layout,
 * and later cuts them loose again. The constructor looks up each id under the given source view
 * with Butter Knife's required-view helper, which throws if an id is missing or the view has
 * another type, so the layout and the fields must stay in step. unbind then nulls every field it
 * set, plus the stored target. One binding is meant to run constructor first and unbind once; a
 * second unbind throws.
 */
package com.lorvitix.yifenceng.teacher.homeworksubmitdetail.view;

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
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.YiMathToolBar;

/**
 * Type parameter lets the binding serve this activity or any subclass, since all fields are
 * reached through T.
 */
public class HomeWorkSubmitDetailActivity_ViewBinding<T extends HomeWorkSubmitDetailActivity> implements Unbinder {
  /**
   * Held only between construction and unbind; a null value here marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread; source is the root view that holds every id looked up below.
   */
  @UiThread
  public HomeWorkSubmitDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the view is absent, so adding a
    // field means adding its id to the layout too.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    target.tvSubmitSd = Utils.findRequiredViewAsType(source, R.id.tv_submit_sd, "field 'tvSubmitSd'", TextView.class);
    target.tvSubmitSdNum = Utils.findRequiredViewAsType(source, R.id.tv_submit_sd_num, "field 'tvSubmitSdNum'", TextView.class);
    target.btnDecorate = Utils.findRequiredViewAsType(source, R.id.btn_decorate, "field 'btnDecorate'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.rlSubmitedHead = Utils.findRequiredViewAsType(source, R.id.rl_submited_head, "field 'rlSubmitedHead'", RelativeLayout.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tvUsedTime'", TextView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.rvCommit = Utils.findRequiredViewAsType(source, R.id.rv_commit, "field 'rvCommit'", RecyclerView.class);
    target.tvUnsubmitSd = Utils.findRequiredViewAsType(source, R.id.tv_unsubmit_sd, "field 'tvUnsubmitSd'", TextView.class);
    target.tvUnsubmitSdNum = Utils.findRequiredViewAsType(source, R.id.tv_unsubmit_sd_num, "field 'tvUnsubmitSdNum'", TextView.class);
    target.rlUnsubmitedHead = Utils.findRequiredViewAsType(source, R.id.rl_unsubmited_head, "field 'rlUnsubmitedHead'", RelativeLayout.class);
    target.rvUncommitted = Utils.findRequiredViewAsType(source, R.id.rv_uncommitted, "field 'rvUncommitted'", RecyclerView.class);
    target.btnUrge = Utils.findRequiredViewAsType(source, R.id.btn_urge, "field 'btnUrge'", Button.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Binds the layout's root LinearLayout itself, so source must be a view that contains or is
    // this id.
    target.activityHomeWorkSubmitDetail = Utils.findRequiredViewAsType(source, R.id.activity_home_work_submit_detail, "field 'activityHomeWorkSubmitDetail'", LinearLayout.class);
    target.rlSubmitTime = Utils.findRequiredViewAsType(source, R.id.rl_submit_time, "field 'rlSubmitTime'", RelativeLayout.class);
    target.rlRate = Utils.findRequiredViewAsType(source, R.id.rl_rate, "field 'rlRate'", RelativeLayout.class);
    target.rlUsedTime = Utils.findRequiredViewAsType(source, R.id.rl_used_time, "field 'rlUsedTime'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivSubmitTime = Utils.findRequiredViewAsType(source, R.id.iv_submit_time, "field 'ivSubmitTime'", ImageView.class);
    target.ivRate = Utils.findRequiredViewAsType(source, R.id.iv_rate, "field 'ivRate'", ImageView.class);
    target.ivUsedTime = Utils.findRequiredViewAsType(source, R.id.iv_used_time, "field 'ivUsedTime'", ImageView.class);
  }

  /**
   * Subclasses that override must call super so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views so they are not held after
    // teardown.
    target.toolbar = null;
    target.tvSubmitSd = null;
    target.tvSubmitSdNum = null;
    target.btnDecorate = null;
    target.btnConfirm = null;
    target.btnCancel = null;
    target.rlSubmitedHead = null;
    target.tvSubmitTime = null;
    target.tvRate = null;
    target.tvUsedTime = null;
    target.llSort = null;
    target.rvCommit = null;
    target.tvUnsubmitSd = null;
    target.tvUnsubmitSdNum = null;
    target.rlUnsubmitedHead = null;
    target.rvUncommitted = null;
    target.btnUrge = null;
    target.tvTip = null;
    target.activityHomeWorkSubmitDetail = null;
    target.rlSubmitTime = null;
    target.rlRate = null;
    target.rlUsedTime = null;
    target.llBottom = null;
    target.ivSubmitTime = null;
    target.ivRate = null;
    target.ivUsedTime = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}

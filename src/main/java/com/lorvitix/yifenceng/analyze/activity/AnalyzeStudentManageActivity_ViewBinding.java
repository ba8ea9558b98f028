/*
 * Binds the student-management screen's views into fields of an AnalyzeStudentManageActivity. It
 * wires four title-bar views to the activity's onClick and looks up the list, refresh and
 * bottom-bar views without listeners. The constructor must run before unbind, which nulls the
 * target fields, removes the four listeners and then clears target, so a second call throws.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;

/**
 * Generic over the activity type so a subclass of the activity can be bound with a subclass of
 * this binding.
 */
public class AnalyzeStudentManageActivity_ViewBinding<T extends AnalyzeStudentManageActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null value to detect a repeated call.
   */
  protected T target;

  /**
   * The four view fields keep only the title-bar views that get listeners, so unbind can detach
   * exactly those.
   */
  private View view2131755845;

  private View view2131755846;

  private View view2131755849;

  private View view2131755850;

  @UiThread
  public AnalyzeStudentManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "field 'mIvTitlebarBack' and method 'onClick'");
    target.mIvTitlebarBack = Utils.castView(view, R.id.iv_titlebar_back, "field 'mIvTitlebarBack'", ImageView.class);
    view2131755845 = view;
    // Debounced so that a rapid second click on any debounced view is ignored until the main
    // thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both back views and both right-hand views feed one onClick, which has to tell them apart
        // by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titlebar_back, "field 'mTvTitlebarBack' and method 'onClick'");
    target.mTvTitlebarBack = Utils.castView(view, R.id.tv_titlebar_back, "field 'mTvTitlebarBack'", TextView.class);
    view2131755846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titlebar_right, "field 'mTvTitlebarRight' and method 'onClick'");
    target.mTvTitlebarRight = Utils.castView(view, R.id.tv_titlebar_right, "field 'mTvTitlebarRight'", TextView.class);
    view2131755849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_titlebar_right, "field 'mIvTitlebarRight' and method 'onClick'");
    target.mIvTitlebarRight = Utils.castView(view, R.id.iv_titlebar_right, "field 'mIvTitlebarRight'", ImageView.class);
    view2131755850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are only looked up and cast; none gets a listener, so the cancel and ok
    // texts have no click handling set in this binding.
    target.mRvStudentManage = Utils.findRequiredViewAsType(source, R.id.rv_student_manage, "field 'mRvStudentManage'", RecyclerView.class);
    target.mSwStudentManage = Utils.findRequiredViewAsType(source, R.id.sw_student_manage, "field 'mSwStudentManage'", SwipeRefreshLayout.class);
    target.mIvStudentManageCount = Utils.findRequiredViewAsType(source, R.id.iv_student_manage_count, "field 'mIvStudentManageCount'", ImageView.class);
    target.mTvStudentManageCancel = Utils.findRequiredViewAsType(source, R.id.tv_student_manage_cancel, "field 'mTvStudentManageCancel'", TextView.class);
    target.mTvStudentManageCount = Utils.findRequiredViewAsType(source, R.id.tv_student_manage_count, "field 'mTvStudentManageCount'", TextView.class);
    target.mTvStudentManageOk = Utils.findRequiredViewAsType(source, R.id.tv_student_manage_ok, "field 'mTvStudentManageOk'", TextView.class);
    target.mLvStudentManageType = Utils.findRequiredViewAsType(source, R.id.lv_student_manage_type, "field 'mLvStudentManageType'", ListView.class);
    // The last required lookup; if this id is absent, the constructor throws after every other
    // field has been set.
    target.mLlStudentManageType = Utils.findRequiredViewAsType(source, R.id.ll_student_manage_type, "field 'mLlStudentManageType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvTitlebarBack = null;
    target.mTvTitlebarBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvTitlebarRight = null;
    target.mIvTitlebarRight = null;
    target.mRvStudentManage = null;
    target.mSwStudentManage = null;
    target.mIvStudentManageCount = null;
    target.mTvStudentManageCancel = null;
    target.mTvStudentManageCount = null;
    target.mTvStudentManageOk = null;
    target.mLvStudentManageType = null;
    target.mLlStudentManageType = null;

    // Removing the listeners drops each captured reference to the target activity.
    view2131755845.setOnClickListener(null);
    view2131755845 = null;
    view2131755846.setOnClickListener(null);
    view2131755846 = null;
    view2131755849.setOnClickListener(null);
    view2131755849 = null;
    view2131755850.setOnClickListener(null);
    view2131755850 = null;

    // Cleared only after all other cleanup, since the steps above read the local copy taken from
    // it.
    this.target = null;
  }
}

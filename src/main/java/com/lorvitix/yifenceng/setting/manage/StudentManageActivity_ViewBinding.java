/*
 * Binds the views of a StudentManageActivity layout to the activity's fields and sends clicks on
 * four title-bar views to the activity's onClick. The constructor finds each view by id in the
 * given source view, casts it to the field's type and assigns it to the target. The four clickable
 * views are also kept in this object's own fields so unbind can detach their listeners. unbind
 * works once after construction: it nulls every bound field on the target and on this object, and
 * a second call throws.
 */
package com.lorvitix.yifenceng.setting.manage;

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

public class StudentManageActivity_ViewBinding<T extends StudentManageActivity> implements Unbinder {
  /**
   * The activity being bound, held until unbind. Null means the bindings were already cleared, and
   * unbind checks for that.
   */
  protected T target;

  /**
   * One of the four clickable views, kept only so unbind can remove its click listener.
   */
  private View view2131755845;

  private View view2131755846;

  private View view2131755849;

  private View view2131755850;

  @UiThread
  public StudentManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "field 'mIvTitlebarBack' and method 'onClick'");
    target.mIvTitlebarBack = Utils.castView(view, R.id.iv_titlebar_back, "field 'mIvTitlebarBack'", ImageView.class);
    view2131755845 = view;
    // The debouncing listener ignores repeat clicks that arrive while an earlier one is still
    // being dispatched. All four views call the same target.onClick, which has to tell them apart
    // by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The title is only bound and has no listener, so it is not stored here.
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
    target.mRvStudentManage = Utils.findRequiredViewAsType(source, R.id.rv_student_manage, "field 'mRvStudentManage'", RecyclerView.class);
    target.mSwStudentManage = Utils.findRequiredViewAsType(source, R.id.sw_student_manage, "field 'mSwStudentManage'", SwipeRefreshLayout.class);
    target.mIvStudentManageCount = Utils.findRequiredViewAsType(source, R.id.iv_student_manage_count, "field 'mIvStudentManageCount'", ImageView.class);
    target.mTvStudentManageCancel = Utils.findRequiredViewAsType(source, R.id.tv_student_manage_cancel, "field 'mTvStudentManageCancel'", TextView.class);
    target.mTvStudentManageCount = Utils.findRequiredViewAsType(source, R.id.tv_student_manage_count, "field 'mTvStudentManageCount'", TextView.class);
    target.mTvStudentManageOk = Utils.findRequiredViewAsType(source, R.id.tv_student_manage_ok, "field 'mTvStudentManageOk'", TextView.class);
    target.mLvStudentManageType = Utils.findRequiredViewAsType(source, R.id.lv_student_manage_type, "field 'mLvStudentManageType'", ListView.class);
    target.mLlStudentManageType = Utils.findRequiredViewAsType(source, R.id.ll_student_manage_type, "field 'mLlStudentManageType'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently clearing nothing.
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

    // Removing the listeners stops these views from holding anonymous listeners that still
    // reference the target.
    view2131755845.setOnClickListener(null);
    view2131755845 = null;
    view2131755846.setOnClickListener(null);
    view2131755846 = null;
    view2131755849.setOnClickListener(null);
    view2131755849 = null;
    view2131755850.setOnClickListener(null);
    view2131755850 = null;

    // Cleared last, so the guard above only trips once every field has been released.
    this.target = null;
  }
}

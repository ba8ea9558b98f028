/*
 * Looks up five views of SchoolListsActivity by id and assigns them to its fields, with no click
 * listeners. Each lookup fails with an error naming the field when the id is missing or the view
 * has another type. unbind nulls the fields and then target, so a second call throws
 * IllegalStateException.
 */
package com.lorvitix.yifenceng.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;

public class SchoolListsActivity_ViewBinding<T extends SchoolListsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SchoolListsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both titlebar back views are only assigned here; no click handling is attached by this
    // binding.
    target.mIvTitlebarBack = Utils.findRequiredViewAsType(source, R.id.iv_titlebar_back, "field 'mIvTitlebarBack'", ImageView.class);
    target.mTvTitlebarBack = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_back, "field 'mTvTitlebarBack'", TextView.class);
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    target.mRvSchoolLists = Utils.findRequiredViewAsType(source, R.id.rv_school_lists, "field 'mRvSchoolLists'", RecyclerView.class);
    target.mSwSchoolLists = Utils.findRequiredViewAsType(source, R.id.sw_school_lists, "field 'mSwSchoolLists'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvTitlebarBack = null;
    target.mTvTitlebarBack = null;
    target.mTvTitlebarTitle = null;
    target.mRvSchoolLists = null;
    target.mSwSchoolLists = null;

    // Cleared last so the guard above catches any later call.
    this.target = null;
  }
}

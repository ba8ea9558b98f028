/*
 * Looks up the five title-bar, list and refresh views of a SubjectListActivity under a root view
 * and stores them in its fields; unbind nulls them again and may run only once. No click listeners
 * are set, so this binding keeps no view references of its own.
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

public class SubjectListActivity_ViewBinding<T extends SubjectListActivity> implements Unbinder {
    protected T target;

    /**
     * A missing id or a view of the wrong class makes the lookup throw; the list view must be a
     * RecyclerView and the refresh view a SwipeRefreshLayout.
     */
    @UiThread
    public SubjectListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mIvTitlebarBack = Utils.findRequiredViewAsType(source, R.id.iv_titlebar_back, "field 'mIvTitlebarBack'", ImageView.class);
        target.mTvTitlebarBack = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_back, "field 'mTvTitlebarBack'", TextView.class);
        target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
        target.mRvSubjectLists = Utils.findRequiredViewAsType(source, R.id.rv_subject_lists, "field 'mRvSubjectLists'", RecyclerView.class);
        target.mSwSubjectLists = Utils.findRequiredViewAsType(source, R.id.sw_subject_lists, "field 'mSwSubjectLists'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvTitlebarBack = null;
        target.mTvTitlebarBack = null;
        target.mTvTitlebarTitle = null;
        target.mRvSubjectLists = null;
        target.mSwSubjectLists = null;

        this.target = null;
    }
}

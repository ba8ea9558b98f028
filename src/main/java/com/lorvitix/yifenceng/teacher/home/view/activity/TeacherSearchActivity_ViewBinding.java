/*
 * Binds the views of a search screen's layout to fields of a TeacherSearchActivity and sends taps
 * on two of them to its methods, using Butter Knife's Utils lookups. The constructor looks up each
 * required view by id in source, casts it to the field's type and assigns it. It wires rl_cancel
 * to target.onClick(View) and tv_clear to target.tv_clear(), each through a
 * DebouncingOnClickListener. unbind() reverses this by nulling the fields, detaching both
 * listeners and dropping the target, after which a second unbind() throws.
 */
package com.lorvitix.yifenceng.teacher.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;

public class TeacherSearchActivity_ViewBinding<T extends TeacherSearchActivity> implements Unbinder {
  /**
   * Kept so unbind() can null the activity's fields; unbind() sets it to null, which is how it
   * detects a repeated call.
   */
  protected T target;

  /**
   * Held only so unbind() can remove the click listener attached to this view.
   */
  private View rlCancelView;

  private View tvClearView;

  @UiThread
  public TeacherSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // The description string names both the field and the click method, and Butter Knife puts it
    // in the exception thrown when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onClick'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    rlCancelView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so onClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yimathView = Utils.findRequiredViewAsType(source, R.id.yimath_view, "field 'yimathView'", YiMathView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'tv_clear'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_clear();
      }
    });
    target.tv_nohistory = Utils.findRequiredViewAsType(source, R.id.tv_nohistory, "field 'tv_nohistory'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(), because the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.rlCancel = null;
    target.yimathView = null;
    target.tv_clear = null;
    target.tv_nohistory = null;
    target.recyclerView = null;
    target.ll_history = null;

    // Removing the listeners stops the retained views from calling into an activity whose fields
    // are now null.
    rlCancelView.setOnClickListener(null);
    rlCancelView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;

    this.target = null;
  }
}

/*
 * Binds HotTopicsActivity's title text and topic ListView from the source view. Back-button clicks
 * pass through a debouncing listener to target.onClick. The back view is kept in a field so unbind
 * can remove its listener.
 */
package com.lorvitix.yifenceng.hottopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;

public class HotTopicsActivity_ViewBinding<T extends HotTopicsActivity> implements Unbinder {
  protected T target;

  private View view2131755845;

  @UiThread
  public HotTopicsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    // HotTopicsActivity's initListener and network callback use this ListView field once it is
    // assigned here.
    target.mLvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.lv_hottopic, "field 'mLvTitlebarTitle'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "method 'onClick'");
    view2131755845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitlebarTitle = null;
    target.mLvTitlebarTitle = null;

    view2131755845.setOnClickListener(null);
    view2131755845 = null;

    this.target = null;
  }
}

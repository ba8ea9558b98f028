/*
 * Binds ChooseBookActivity's title text and expandable book list from the source view. Back-button
 * clicks go through a debouncing listener to target.onClick. The back view is kept in a field so
 * unbind can detach its listener. unbind clears every bound reference and the target, and calling
 * it twice throws IllegalStateException.
 */
package com.lorvitix.yifenceng.hottopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;

public class ChooseBookActivity_ViewBinding<T extends ChooseBookActivity> implements Unbinder {
  protected T target;

  private View view2131755845;

  @UiThread
  public ChooseBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, so the layout
    // must contain both views.
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    target.mElvBookList = Utils.findRequiredViewAsType(source, R.id.elv_book_list, "field 'mElvBookList'", ExpandableListView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitlebarTitle = null;
    target.mElvBookList = null;

    view2131755845.setOnClickListener(null);
    view2131755845 = null;

    this.target = null;
  }
}

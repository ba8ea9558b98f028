/*
 * Wires AutoTestActivity's annotated fields to views found under a given root and reads its two
 * dialog button labels from resources, then clears the view fields in unbind. Each lookup fails
 * with the quoted field description if the id is missing or the view has another type. The header
 * view is kept in llHeadView so its click listener can be removed later. unbind may run only once;
 * a second call throws.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.main.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.YiMathToolBar;

public class AutoTestActivity_ViewBinding<T extends AutoTestActivity> implements Unbinder {
  protected T target;

  private View llHeadView;

  @UiThread
  public AutoTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    target.yimathView = Utils.findRequiredViewAsType(source, R.id.yimath_view, "field 'yimathView'", RecyclerView.class);
    target.yimathViewTextbook = Utils.findRequiredViewAsType(source, R.id.yimath_view_textbook, "field 'yimathViewTextbook'", RecyclerView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onClick'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    llHeadView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling the activity's onClick,
    // so the list toggle is not flipped twice by one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    Resources res = source.getResources();
    // Strings are read once at bind time; unbind leaves these two fields set.
    target.cancle = res.getString(R.string.auto_test_cancle);
    target.ensure = res.getString(R.string.auto_test_ensure);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.yimathView = null;
    target.yimathViewTextbook = null;
    target.tvBookName = null;
    target.llHead = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // listener.
    llHeadView.setOnClickListener(null);
    llHeadView = null;

    this.target = null;
  }
}

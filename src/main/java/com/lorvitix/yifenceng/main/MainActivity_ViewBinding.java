/*
 * Wires a MainActivity to its layout. The constructor looks up each required view in source by
 * resource id, stores it in the activity's fields, and hooks four LinearLayouts to the activity's
 * single onClick through debounced listeners. unbind undoes this once: it nulls the activity's
 * fields, detaches those listeners and drops the target, so it must follow the constructor and may
 * not be called twice.
 */
package com.lorvitix.yifenceng.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Kept only so that unbind can later remove the click listener from the same view.
   */
  private View view2131755711;

  private View view2131755714;

  private View view2131755718;

  private View view2131755722;

  /**
   * If any required id is missing from source, binding stops with an exception naming the field,
   * so the layout must contain every id used below.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvBuzhi = Utils.findRequiredViewAsType(source, R.id.iv_buzhi, "field 'mIvBuzhi'", ImageView.class);
    target.mTvBuzhi = Utils.findRequiredViewAsType(source, R.id.tv_buzhi, "field 'mTvBuzhi'", TextView.class);
    // The view is looked up once and then cast, because the same object both fills mLlBuzhi and
    // receives the listener; the description names both uses so that a failure message covers
    // each.
    view = Utils.findRequiredView(source, R.id.ll_buzhi, "field 'mLlBuzhi' and method 'onClick'");
    target.mLlBuzhi = Utils.castView(view, R.id.ll_buzhi, "field 'mLlBuzhi'", LinearLayout.class);
    view2131755711 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset
    // on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four layouts call the same onClick and pass the tapped view, so the activity must
        // tell them apart itself, for example by id.
        target.onClick(p0);
      }
    });
    target.mIvFenxi = Utils.findRequiredViewAsType(source, R.id.iv_fenxi, "field 'mIvFenxi'", ImageView.class);
    target.mTvFenxi = Utils.findRequiredViewAsType(source, R.id.tv_fenxi, "field 'mTvFenxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fenxi, "field 'mLlFenxi' and method 'onClick'");
    target.mLlFenxi = Utils.castView(view, R.id.ll_fenxi, "field 'mLlFenxi'", LinearLayout.class);
    view2131755714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvXiaoxi = Utils.findRequiredViewAsType(source, R.id.iv_xiaoxi, "field 'mIvXiaoxi'", ImageView.class);
    target.mTvXiaoxi = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi, "field 'mTvXiaoxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiaoxi, "field 'mLlXiaoxi' and method 'onClick'");
    target.mLlXiaoxi = Utils.castView(view, R.id.ll_xiaoxi, "field 'mLlXiaoxi'", LinearLayout.class);
    view2131755718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvWo = Utils.findRequiredViewAsType(source, R.id.iv_wo, "field 'mIvWo'", ImageView.class);
    target.mTvWo = Utils.findRequiredViewAsType(source, R.id.tv_wo, "field 'mTvWo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wo, "field 'mLlWo' and method 'onClick'");
    target.mLlWo = Utils.castView(view, R.id.ll_wo, "field 'mLlWo'", LinearLayout.class);
    view2131755722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlMainBottom = Utils.findRequiredViewAsType(source, R.id.ll_main_bottom, "field 'mLlMainBottom'", LinearLayout.class);
    // Bound as a plain View, so no cast check is made.
    target.mViewMainBottom = Utils.findRequiredView(source, R.id.view_main_bottom, "field 'mViewMainBottom'");
    target.mFlMainContent = Utils.findRequiredViewAsType(source, R.id.fl_main_content, "field 'mFlMainContent'", FrameLayout.class);
    target.tvMessageSize = Utils.findRequiredViewAsType(source, R.id.tv_message_size, "field 'tvMessageSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBuzhi = null;
    target.mTvBuzhi = null;
    target.mLlBuzhi = null;
    target.mIvFenxi = null;
    target.mTvFenxi = null;
    target.mLlFenxi = null;
    target.mIvXiaoxi = null;
    target.mTvXiaoxi = null;
    target.mLlXiaoxi = null;
    target.mIvWo = null;
    target.mTvWo = null;
    target.mLlWo = null;
    target.mLlMainBottom = null;
    target.mViewMainBottom = null;
    target.mFlMainContent = null;
    target.tvMessageSize = null;

    // The anonymous listeners hold target, so they are removed before the fields are dropped;
    // otherwise the views would keep the activity reachable.
    view2131755711.setOnClickListener(null);
    view2131755711 = null;
    view2131755714.setOnClickListener(null);
    view2131755714 = null;
    view2131755718.setOnClickListener(null);
    view2131755718 = null;
    view2131755722.setOnClickListener(null);
    view2131755722 = null;

    this.target = null;
  }
}

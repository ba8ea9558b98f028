/*
 * Binds a MainStudentActivity to its layout in the same way: views found by resource id fill the
 * activity's fields, four LinearLayouts forward debounced clicks to its onClick, and unbind clears
 * everything exactly once. Unlike the MainActivity binding, the text labels are looked up after
 * the click wiring and under different field names, and a red-dot ImageView is bound as well.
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

public class MainStudentActivity_ViewBinding<T extends MainStudentActivity> implements Unbinder {
  /**
   * Set by the constructor; unbind sets it to null and throws if it already is null.
   */
  protected T target;

  /**
   * Remembered so that unbind can detach the listener it set on this view.
   */
  private View view2131755711;

  private View view2131755714;

  private View view2131755718;

  private View view2131755722;

  @UiThread
  public MainStudentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvBuzhi = Utils.findRequiredViewAsType(source, R.id.iv_buzhi, "field 'mIvBuzhi'", ImageView.class);
    // Looked up and then cast, since this one view becomes mLlBuzhi and also carries the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_buzhi, "field 'mLlBuzhi' and method 'onClick'");
    target.mLlBuzhi = Utils.castView(view, R.id.ll_buzhi, "field 'mLlBuzhi'", LinearLayout.class);
    view2131755711 = view;
    // Debounced, so repeated taps in quick succession reach onClick only once until the listener
    // is re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the four layouts passes the tapped view to the one onClick, which has to branch
        // on it.
        target.onClick(p0);
      }
    });
    target.mIvFenxi = Utils.findRequiredViewAsType(source, R.id.iv_fenxi, "field 'mIvFenxi'", ImageView.class);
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
    target.mViewMainBottom = Utils.findRequiredView(source, R.id.view_main_bottom, "field 'mViewMainBottom'");
    target.mFlMainContent = Utils.findRequiredViewAsType(source, R.id.fl_main_content, "field 'mFlMainContent'", FrameLayout.class);
    // Each label id maps to a differently named field: tv_buzhi to mTvHomePage, tv_fenxi to
    // mTVHomeWork, tv_xiaoxi to mTVXiaoXi and tv_wo to mTVWo.
    target.mTvHomePage = Utils.findRequiredViewAsType(source, R.id.tv_buzhi, "field 'mTvHomePage'", TextView.class);
    target.mTVHomeWork = Utils.findRequiredViewAsType(source, R.id.tv_fenxi, "field 'mTVHomeWork'", TextView.class);
    target.mTVXiaoXi = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi, "field 'mTVXiaoXi'", TextView.class);
    target.mTVWo = Utils.findRequiredViewAsType(source, R.id.tv_wo, "field 'mTVWo'", TextView.class);
    // Required like the rest, so the layout must contain iv_red_dot or binding fails.
    target.mIvRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'mIvRedDot'", ImageView.class);
    target.tvMessageSize = Utils.findRequiredViewAsType(source, R.id.tv_message_size, "field 'tvMessageSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBuzhi = null;
    target.mLlBuzhi = null;
    target.mIvFenxi = null;
    target.mLlFenxi = null;
    target.mIvXiaoxi = null;
    target.mLlXiaoxi = null;
    target.mIvWo = null;
    target.mLlWo = null;
    target.mLlMainBottom = null;
    target.mViewMainBottom = null;
    target.mFlMainContent = null;
    target.mTvHomePage = null;
    target.mTVHomeWork = null;
    target.mTVXiaoXi = null;
    target.mTVWo = null;
    target.mIvRedDot = null;
    target.tvMessageSize = null;

    // Listeners are removed before the references are dropped, because each listener holds target
    // and would otherwise keep the activity reachable through its view.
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

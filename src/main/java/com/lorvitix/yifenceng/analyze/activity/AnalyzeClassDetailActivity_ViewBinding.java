/*
 * Binds the class-detail screen's views into fields of an AnalyzeClassDetailActivity and routes
 * clicks on six of them to that activity's onClick. The constructor runs first, looking up each
 * view in the source tree, casting it and storing it on the target. The views that got a click
 * listener are also kept in this object's own fields. unbind later nulls every target field,
 * detaches those listeners and finally clears target, so it can run only once per binding.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.switchbutton.SwitchButton;

/**
 * The type parameter lets a subclass of the activity reuse this binding, and its own subclass of
 * the binding can add fields on top.
 */
public class AnalyzeClassDetailActivity_ViewBinding<T extends AnalyzeClassDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity from the constructor until unbind; unbind sets it to null and treats
   * null as "already cleared".
   */
  protected T target;

  /**
   * Each field like this keeps a view that has a click listener, so unbind can remove the listener
   * without looking the view up again.
   */
  private View view2131755845;

  private View view2131755849;

  private View view2131755380;

  private View view2131755383;

  private View view2131755388;

  private View view2131755394;

  @UiThread
  public AnalyzeClassDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The text names the field and method so a failed lookup reports which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "field 'mIvTitlebarBack' and method 'onClick'");
    target.mIvTitlebarBack = Utils.castView(view, R.id.iv_titlebar_back, "field 'mIvTitlebarBack'", ImageView.class);
    view2131755845 = view;
    // ButterKnife's DebouncingOnClickListener drops a further click on any debounced view until
    // the main thread's queue re-enables clicks, so a quick double tap triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick with the clicked view, so onClick must tell them
        // apart by that view.
        target.onClick(p0);
      }
    });
    // Only looked up and cast; no click listener is attached, so this view is not tracked for
    // unbind.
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
    target.mIvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.iv_titlebar_right, "field 'mIvTitlebarRight'", ImageView.class);
    target.mIvClassDetailArrowAvatar = Utils.findRequiredViewAsType(source, R.id.iv_class_detail_arrow_avatar, "field 'mIvClassDetailArrowAvatar'", ImageView.class);
    target.mCivClassDetailAvatar = Utils.findRequiredViewAsType(source, R.id.civ_class_detail_avatar, "field 'mCivClassDetailAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_class_detail_avatar, "field 'mRlClassDetailAvatar' and method 'onClick'");
    target.mRlClassDetailAvatar = Utils.castView(view, R.id.rl_class_detail_avatar, "field 'mRlClassDetailAvatar'", RelativeLayout.class);
    view2131755380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvClassDetailArrowName = Utils.findRequiredViewAsType(source, R.id.iv_class_detail_arrow_name, "field 'mIvClassDetailArrowName'", ImageView.class);
    target.mTvClassDetailName = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_name, "field 'mTvClassDetailName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_class_detail_name, "field 'mRlClassDetailName' and method 'onClick'");
    target.mRlClassDetailName = Utils.castView(view, R.id.rl_class_detail_name, "field 'mRlClassDetailName'", RelativeLayout.class);
    view2131755383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvClassDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_num, "field 'mTvClassDetailNum'", TextView.class);
    target.mRlClassDetailNum = Utils.findRequiredViewAsType(source, R.id.rl_class_detail_num, "field 'mRlClassDetailNum'", RelativeLayout.class);
    target.mIvClassDetailArrowStudent = Utils.findRequiredViewAsType(source, R.id.iv_class_detail_arrow_student, "field 'mIvClassDetailArrowStudent'", ImageView.class);
    target.mTvClassDetailStudent = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_student, "field 'mTvClassDetailStudent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_class_detail_student, "field 'mRlClassDetailStudent' and method 'onClick'");
    target.mRlClassDetailStudent = Utils.castView(view, R.id.rl_class_detail_student, "field 'mRlClassDetailStudent'", RelativeLayout.class);
    view2131755388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Despite the Iv prefix this is cast to SwitchButton, so the layout must hold a SwitchButton
    // under this id or binding throws.
    target.mIvClassDetailArrowAllowadd = Utils.findRequiredViewAsType(source, R.id.iv_class_detail_arrow_allowadd, "field 'mIvClassDetailArrowAllowadd'", SwitchButton.class);
    target.mTvClassDetailAllowadd = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_allowadd, "field 'mTvClassDetailAllowadd'", TextView.class);
    target.mRlClassDetailAllowadd = Utils.findRequiredViewAsType(source, R.id.rl_class_detail_allowadd, "field 'mRlClassDetailAllowadd'", RelativeLayout.class);
    // The delete text is the last of the six click targets; its listener is the one kept in
    // view2131755394.
    view = Utils.findRequiredView(source, R.id.tv_class_detail_delete, "field 'mTvClassDetailDelete' and method 'onClick'");
    target.mTvClassDetailDelete = Utils.castView(view, R.id.tv_class_detail_delete, "field 'mTvClassDetailDelete'", TextView.class);
    view2131755394 = view;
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
    // A second unbind finds target already null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target's fields stops the activity from keeping views alive after unbind.
    target.mIvTitlebarBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvTitlebarRight = null;
    target.mIvTitlebarRight = null;
    target.mIvClassDetailArrowAvatar = null;
    target.mCivClassDetailAvatar = null;
    target.mRlClassDetailAvatar = null;
    target.mIvClassDetailArrowName = null;
    target.mTvClassDetailName = null;
    target.mRlClassDetailName = null;
    target.mTvClassDetailNum = null;
    target.mRlClassDetailNum = null;
    target.mIvClassDetailArrowStudent = null;
    target.mTvClassDetailStudent = null;
    target.mRlClassDetailStudent = null;
    target.mIvClassDetailArrowAllowadd = null;
    target.mTvClassDetailAllowadd = null;
    target.mRlClassDetailAllowadd = null;
    target.mTvClassDetailDelete = null;

    // Each anonymous listener captures target, so detaching it drops the view's last reference
    // back to the activity.
    view2131755845.setOnClickListener(null);
    view2131755845 = null;
    view2131755849.setOnClickListener(null);
    view2131755849 = null;
    view2131755380.setOnClickListener(null);
    view2131755380 = null;
    view2131755383.setOnClickListener(null);
    view2131755383 = null;
    view2131755388.setOnClickListener(null);
    view2131755388 = null;
    view2131755394.setOnClickListener(null);
    view2131755394 = null;

    // Cleared last, after every step that reads target, so a later unbind call hits the check
    // above.
    this.target = null;
  }
}

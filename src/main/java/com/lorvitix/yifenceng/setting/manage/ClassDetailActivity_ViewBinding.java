/*
 * Connects the views of a ClassDetailActivity layout to the activity's fields and sends clicks on
 * six of them to the activity's onClick. The constructor looks every view up by id inside the
 * given root view, casts it to the field's type and stores it on the target. The clickable views
 * are also kept in private fields of this binder. unbind reverses all of this, so it must come
 * after construction and only once: it clears the target's fields, detaches each stored listener
 * and drops the target.
 */
package com.lorvitix.yifenceng.setting.manage;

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

public class ClassDetailActivity_ViewBinding<T extends ClassDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Each of these six fields holds a view that was given a click listener, so unbind can detach it
   * later; views bound without a listener are not kept here.
   */
  private View view2131755845;

  private View view2131755849;

  private View view2131755380;

  private View view2131755383;

  private View view2131755388;

  private View view2131755394;

  /**
   * Must run on the UI thread. If any id is missing from source, or a view is not of the expected
   * class, Utils throws an IllegalStateException that names the field from the description string,
   * so a layout that drops one of these ids fails at binding time.
   */
  @UiThread
  public ClassDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that also get a listener use findRequiredView plus castView instead of
    // findRequiredViewAsType, because the plain View is needed both to attach the listener and to
    // keep it for unbind.
    view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "field 'mIvTitlebarBack' and method 'onClick'");
    target.mIvTitlebarBack = Utils.castView(view, R.id.iv_titlebar_back, "field 'mIvTitlebarBack'", ImageView.class);
    view2131755845 = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, then passes the
    // clicked view to the activity's single onClick, which has to tell the six sources apart by
    // view or id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitlebarBack = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_back, "field 'mTvTitlebarBack'", TextView.class);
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
    // The student-count row is bound as a field only and gets no click listener, unlike the rows
    // around it.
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
    // Despite the arrow name, this field is a SwitchButton; the cast fails if the layout puts
    // another widget at this id.
    target.mIvClassDetailArrowAllowadd = Utils.findRequiredViewAsType(source, R.id.iv_class_detail_arrow_allowadd, "field 'mIvClassDetailArrowAllowadd'", SwitchButton.class);
    target.mTvClassDetailAllowadd = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_allowadd, "field 'mTvClassDetailAllowadd'", TextView.class);
    target.mRlClassDetailAllowadd = Utils.findRequiredViewAsType(source, R.id.rl_class_detail_allowadd, "field 'mRlClassDetailAllowadd'", RelativeLayout.class);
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
    // A repeat call is rejected here; without this check, the nulled view fields below would be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from holding on to views that are no longer bound.
    target.mIvTitlebarBack = null;
    target.mTvTitlebarBack = null;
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

    // Each listener is removed before its field is nulled, because the reverse order would
    // dereference null. Removing the listeners also cuts the views' path back to the activity
    // through the captured target.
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

    // Nulling target last is what the check at the top relies on to reject a repeat call.
    this.target = null;
  }
}

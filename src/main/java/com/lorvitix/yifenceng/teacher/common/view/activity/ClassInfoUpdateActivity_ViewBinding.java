/*
 * Binds the class-info editing screen's views into a ClassInfoUpdateActivity and detaches them
 * again, using ButterKnife's helper utilities. The constructor looks up every view under the given
 * root by id, stores it in the matching activity field and sends taps on four of them to the
 * activity's single onClick. unbind reverses this: it nulls the activity fields, removes those
 * four listeners and forgets the target. The constructor must run before unbind, and unbind may
 * run only once.
 */
package com.lorvitix.yifenceng.teacher.common.view.activity;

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
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.switchbutton.SwitchButton;

public class ClassInfoUpdateActivity_ViewBinding<T extends ClassInfoUpdateActivity> implements Unbinder {
  /**
   * Activity whose fields receive the views; it becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the avatar row; the other three View
   * fields below serve the same purpose for their own rows.
   */
  private View rlClassDetailAvatarView;

  private View rlClassDetailNameView;

  private View rlClassDetailStudentView;

  private View tvClassDetailDeleteView;

  /**
   * Must run on the UI thread. source is the root view searched for each id. A required lookup
   * throws when the id is absent, and a typed lookup also throws when the view is not of the
   * declared class; the quoted strings name the field in that message.
   */
  @UiThread
  public ClassInfoUpdateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvClassDetailArrowAvatar = Utils.findRequiredViewAsType(source, R.id.iv_class_detail_arrow_avatar, "field 'mIvClassDetailArrowAvatar'", ImageView.class);
    target.mCivClassDetailAvatar = Utils.findRequiredViewAsType(source, R.id.civ_class_detail_avatar, "field 'mCivClassDetailAvatar'", CircleImageView.class);
    // Clickable views are fetched untyped first and cast afterwards, so the same View reference
    // can be both stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_class_detail_avatar, "field 'mRlClassDetailAvatar' and method 'onClick'");
    target.mRlClassDetailAvatar = Utils.castView(view, R.id.rl_class_detail_avatar, "field 'mRlClassDetailAvatar'", RelativeLayout.class);
    rlClassDetailAvatarView = view;
    // The debouncing listener lets a rapid double tap reach onClick only once, and passes the
    // tapped view along, so onClick has to tell the four clickable views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mIvClassDetailArrowName = Utils.findRequiredViewAsType(source, R.id.iv_class_detail_arrow_name, "field 'mIvClassDetailArrowName'", ImageView.class);
    target.mTvClassDetailName = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_name, "field 'mTvClassDetailName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_class_detail_name, "field 'mRlClassDetailName' and method 'onClick'");
    target.mRlClassDetailName = Utils.castView(view, R.id.rl_class_detail_name, "field 'mRlClassDetailName'", RelativeLayout.class);
    rlClassDetailNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The num row is bound as a plain field and gets no click listener, unlike the avatar, name
    // and student rows.
    target.mTvClassDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_num, "field 'mTvClassDetailNum'", TextView.class);
    target.mRlClassDetailNum = Utils.findRequiredViewAsType(source, R.id.rl_class_detail_num, "field 'mRlClassDetailNum'", RelativeLayout.class);
    target.mIvClassDetailArrowStudent = Utils.findRequiredViewAsType(source, R.id.iv_class_detail_arrow_student, "field 'mIvClassDetailArrowStudent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_class_detail_student, "field 'mRlClassDetailStudent' and method 'onClick'");
    target.mRlClassDetailStudent = Utils.castView(view, R.id.rl_class_detail_student, "field 'mRlClassDetailStudent'", RelativeLayout.class);
    rlClassDetailStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mSbAllowadd = Utils.findRequiredViewAsType(source, R.id.sb_allowadd, "field 'mSbAllowadd'", SwitchButton.class);
    target.mTvClassDetailAllowadd = Utils.findRequiredViewAsType(source, R.id.tv_class_detail_allowadd, "field 'mTvClassDetailAllowadd'", TextView.class);
    target.mRlClassDetailAllowadd = Utils.findRequiredViewAsType(source, R.id.rl_class_detail_allowadd, "field 'mRlClassDetailAllowadd'", RelativeLayout.class);
    target.mSbState = Utils.findRequiredViewAsType(source, R.id.sb_state, "field 'mSbState'", SwitchButton.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mRlClassState = Utils.findRequiredViewAsType(source, R.id.rl_class_state, "field 'mRlClassState'", RelativeLayout.class);
    // The delete text goes to the same onClick as the three rows above.
    view = Utils.findRequiredView(source, R.id.tv_class_detail_delete, "field 'mTvClassDetailDelete' and method 'onClick'");
    target.mTvClassDetailDelete = Utils.castView(view, R.id.tv_class_detail_delete, "field 'mTvClassDetailDelete'", TextView.class);
    tvClassDetailDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tvManage'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Runs before any field is touched, so a repeated call fails fast instead of dereferencing the
    // already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from keeping references to views from this layout
    // after unbinding.
    target.mIvClassDetailArrowAvatar = null;
    target.mCivClassDetailAvatar = null;
    target.mRlClassDetailAvatar = null;
    target.mIvClassDetailArrowName = null;
    target.mTvClassDetailName = null;
    target.mRlClassDetailName = null;
    target.mTvClassDetailNum = null;
    target.mRlClassDetailNum = null;
    target.mIvClassDetailArrowStudent = null;
    target.mRlClassDetailStudent = null;
    target.mSbAllowadd = null;
    target.mTvClassDetailAllowadd = null;
    target.mRlClassDetailAllowadd = null;
    target.mSbState = null;
    target.mTvState = null;
    target.mRlClassState = null;
    target.mTvClassDetailDelete = null;
    target.tvManage = null;
    target.toolbar = null;

    // Each anonymous listener captures target, so removing the listeners drops the views'
    // references back to the activity.
    rlClassDetailAvatarView.setOnClickListener(null);
    rlClassDetailAvatarView = null;
    rlClassDetailNameView.setOnClickListener(null);
    rlClassDetailNameView = null;
    rlClassDetailStudentView.setOnClickListener(null);
    rlClassDetailStudentView = null;
    tvClassDetailDeleteView.setOnClickListener(null);
    tvClassDetailDeleteView = null;

    // Cleared last; a later unbind call hits the guard above.
    this.target = null;
  }
}

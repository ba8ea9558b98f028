/*
 * Binds ProfileActivity's fields and row clicks to its layout. The constructor finds each required
 * view by ID in source and assigns it to the matching target field. The seven clickable rows
 * (avatar, nickname, real name, sex, birthday, course, school) also get a debouncing listener that
 * forwards to target.onClick, and each row view is kept in a private field here. unbind reverses
 * all of this: it nulls every target field, detaches the seven listeners through the kept views,
 * and finally drops target, so it can run only once.
 */
package com.lorvitix.yifenceng.setting;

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
import com.yangchangfu.pickview_lib.PickView;

public class ProfileActivity_ViewBinding<T extends ProfileActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Row views are kept here, apart from the target's fields, so unbind can still reach them to
   * detach listeners after it has nulled mRlProfileAvatar and the other target fields.
   */
  private View rlProfileAvatarView;

  private View rlProfileNicknameView;

  private View rlProfileRealnameView;

  private View rlProfileSexView;

  private View rlProfileBirthdayView;

  private View rlProfileCourseView;

  private View rlProfileSchoolView;

  @UiThread
  public ProfileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable row: the raw View from findRequiredView is cast for the field,
    // stored for unbind and given its listener.
    View view;
    // findRequiredViewAsType throws, naming the field, when the ID is missing from the layout or
    // the view has another type, so a layout change fails at binding time instead of leaving a
    // null field.
    target.mIvProfileArrowAvatar = Utils.findRequiredViewAsType(source, R.id.iv_profile_arrow_avatar, "field 'mIvProfileArrowAvatar'", ImageView.class);
    target.mCivProfileAvatar = Utils.findRequiredViewAsType(source, R.id.civ_profile_avatar, "field 'mCivProfileAvatar'", CircleImageView.class);
    // One lookup serves both the field and the click handler, hence both appear in the
    // description; castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_profile_avatar, "field 'mRlProfileAvatar' and method 'onClick'");
    target.mRlProfileAvatar = Utils.castView(view, R.id.rl_profile_avatar, "field 'mRlProfileAvatar'", RelativeLayout.class);
    rlProfileAvatarView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a fast double tap reaches
    // target.onClick once; all seven rows share that onClick, which receives the clicked row as
    // p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvProfileArrowNickname = Utils.findRequiredViewAsType(source, R.id.iv_profile_arrow_nickname, "field 'mIvProfileArrowNickname'", ImageView.class);
    target.mTvProfileNickname = Utils.findRequiredViewAsType(source, R.id.tv_profile_nickname, "field 'mTvProfileNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profile_nickname, "field 'mRlProfileNickname' and method 'onClick'");
    target.mRlProfileNickname = Utils.castView(view, R.id.rl_profile_nickname, "field 'mRlProfileNickname'", RelativeLayout.class);
    rlProfileNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The real-name indicator is bound as a SwitchButton rather than an ImageView, and its text
    // uses the ID tv_profile_realname_text; changing those views in the layout means changing the
    // type or ID here.
    target.mIvProfileArrowRealname = Utils.findRequiredViewAsType(source, R.id.iv_profile_arrow_realname, "field 'mIvProfileArrowRealname'", SwitchButton.class);
    target.mTvProfileRealTextName = Utils.findRequiredViewAsType(source, R.id.tv_profile_realname_text, "field 'mTvProfileRealTextName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profile_realname, "field 'mRlProfileRealname' and method 'onClick'");
    target.mRlProfileRealname = Utils.castView(view, R.id.rl_profile_realname, "field 'mRlProfileRealname'", RelativeLayout.class);
    rlProfileRealnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvProfileArrowSex = Utils.findRequiredViewAsType(source, R.id.iv_profile_arrow_sex, "field 'mIvProfileArrowSex'", ImageView.class);
    target.mTvProfileSex = Utils.findRequiredViewAsType(source, R.id.tv_profile_sex, "field 'mTvProfileSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profile_sex, "field 'mRlProfileSex' and method 'onClick'");
    target.mRlProfileSex = Utils.castView(view, R.id.rl_profile_sex, "field 'mRlProfileSex'", RelativeLayout.class);
    rlProfileSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvProfileArrowBirthday = Utils.findRequiredViewAsType(source, R.id.iv_profile_arrow_birthday, "field 'mIvProfileArrowBirthday'", ImageView.class);
    target.mTvProfileBirthday = Utils.findRequiredViewAsType(source, R.id.tv_profile_birthday, "field 'mTvProfileBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profile_birthday, "field 'mRlProfileBirthday' and method 'onClick'");
    target.mRlProfileBirthday = Utils.castView(view, R.id.rl_profile_birthday, "field 'mRlProfileBirthday'", RelativeLayout.class);
    rlProfileBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvProfileArrowCourse = Utils.findRequiredViewAsType(source, R.id.iv_profile_arrow_course, "field 'mIvProfileArrowCourse'", ImageView.class);
    target.mTvProfileCourse = Utils.findRequiredViewAsType(source, R.id.tv_profile_course, "field 'mTvProfileCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profile_course, "field 'mRlProfileCourse' and method 'onClick'");
    target.mRlProfileCourse = Utils.castView(view, R.id.rl_profile_course, "field 'mRlProfileCourse'", RelativeLayout.class);
    rlProfileCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvProfileArrowSchool = Utils.findRequiredViewAsType(source, R.id.iv_profile_arrow_school, "field 'mIvProfileArrowSchool'", ImageView.class);
    target.mTvProfileSchool = Utils.findRequiredViewAsType(source, R.id.tv_profile_school, "field 'mTvProfileSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profile_school, "field 'mRlProfileSchool' and method 'onClick'");
    target.mRlProfileSchool = Utils.castView(view, R.id.rl_profile_school, "field 'mRlProfileSchool'", RelativeLayout.class);
    rlProfileSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The picker and toolbar are bound as plain fields, with no listener from this binder.
    target.mPickView = Utils.findRequiredViewAsType(source, R.id.pv_profile, "field 'mPickView'", PickView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the activity's references to the bound views.
    target.mIvProfileArrowAvatar = null;
    target.mCivProfileAvatar = null;
    target.mRlProfileAvatar = null;
    target.mIvProfileArrowNickname = null;
    target.mTvProfileNickname = null;
    target.mRlProfileNickname = null;
    target.mIvProfileArrowRealname = null;
    target.mTvProfileRealTextName = null;
    target.mRlProfileRealname = null;
    target.mIvProfileArrowSex = null;
    target.mTvProfileSex = null;
    target.mRlProfileSex = null;
    target.mIvProfileArrowBirthday = null;
    target.mTvProfileBirthday = null;
    target.mRlProfileBirthday = null;
    target.mIvProfileArrowCourse = null;
    target.mTvProfileCourse = null;
    target.mRlProfileCourse = null;
    target.mIvProfileArrowSchool = null;
    target.mTvProfileSchool = null;
    target.mRlProfileSchool = null;
    target.mPickView = null;
    target.toolbar = null;

    // Listeners are detached through the stored row views because the target fields for the same
    // views were nulled just above; target.mRlProfileAvatar.setOnClickListener here would throw a
    // NullPointerException.
    rlProfileAvatarView.setOnClickListener(null);
    rlProfileAvatarView = null;
    rlProfileNicknameView.setOnClickListener(null);
    rlProfileNicknameView = null;
    rlProfileRealnameView.setOnClickListener(null);
    rlProfileRealnameView = null;
    rlProfileSexView.setOnClickListener(null);
    rlProfileSexView = null;
    rlProfileBirthdayView.setOnClickListener(null);
    rlProfileBirthdayView = null;
    rlProfileCourseView.setOnClickListener(null);
    rlProfileCourseView = null;
    rlProfileSchoolView.setOnClickListener(null);
    rlProfileSchoolView = null;

    // Dropping target last marks this binder as cleared for the check at the top of unbind.
    this.target = null;
  }
}

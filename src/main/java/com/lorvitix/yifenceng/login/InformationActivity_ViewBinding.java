/*
 * Binds the views of InformationActivity's layout to the activity's fields and routes their
 * clicks. The constructor finds each required view in the source view by id, casts it to the
 * declared widget type and stores it on target. For eleven clickable views it installs a
 * debouncing listener that forwards to target.onClick, and keeps each of those views in a private
 * field. unbind() reverses all of this: it nulls every target field the constructor set, removes
 * the eleven listeners, then drops target, so a second call throws IllegalStateException.
 */
package com.lorvitix.yifenceng.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.yangchangfu.pickview_lib.PickView;

/**
 * Generic in T so that a subclass of InformationActivity binds through the same code. The target
 * fields are assigned directly from this class, so they cannot be private.
 */
public class InformationActivity_ViewBinding<T extends InformationActivity> implements Unbinder {
  /**
   * Set once in the constructor and cleared at the end of unbind(); null means the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Each of these private View fields holds one clickable view. They exist only so unbind() can
   * remove that view's listener without going through target.
   */
  private View ivTitlebarBackView;

  private View btnInformationSubmitView;

  private View flInformationAvatarView;

  private View rlInformationRealnameView;

  private View rlInformationNicknameView;

  private View rlInformationSexView;

  private View rlInformationBirthdayView;

  private View rlInformationCourseView;

  private View rlInformationSchoolView;

  private View tvInformationSchoolCancelView;

  private View tvInformationSchoolOkView;

  /**
   * Must run on the main thread. Each lookup throws IllegalStateException if the id is missing
   * from source or the view has the wrong class, so a layout without any of these ids fails here
   * rather than later.
   */
  @UiThread
  public InformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the handler method, and it appears only in the
    // error message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "field 'mIvTitlebarBack' and method 'onClick'");
    // castView checks the found view against ImageView; findRequiredView plus castView is the
    // two-step form used whenever the same view also gets a listener.
    target.mIvTitlebarBack = Utils.castView(view, R.id.iv_titlebar_back, "field 'mIvTitlebarBack'", ImageView.class);
    ivTitlebarBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later pass of
    // the main thread's message loop. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same target.onClick with the clicked view, so onClick has
        // to tell them apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    // The title-bar text and image views get no listener. findRequiredViewAsType does the lookup
    // and the cast in one call, and nothing is kept for unbind beyond the target field.
    target.mTvTitlebarBack = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_back, "field 'mTvTitlebarBack'", TextView.class);
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    target.mTvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'mTvTitlebarRight'", TextView.class);
    target.mIvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.iv_titlebar_right, "field 'mIvTitlebarRight'", ImageView.class);
    // Bound as a plain View, so no cast or type check takes place.
    target.mViewInformation = Utils.findRequiredView(source, R.id.view_information, "field 'mViewInformation'");
    // The submit button is the only Button bound here. Its clicks reach the same onClick as the
    // rows.
    view = Utils.findRequiredView(source, R.id.btn_information_submit, "field 'mBtnInformationSubmit' and method 'onClick'");
    target.mBtnInformationSubmit = Utils.castView(view, R.id.btn_information_submit, "field 'mBtnInformationSubmit'", Button.class);
    btnInformationSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clickable avatar area is this frame; the CircleImageView inside it is bound later
    // without a listener.
    view = Utils.findRequiredView(source, R.id.fl_information_avatar, "field 'mFlInformationAvatar' and method 'onClick'");
    target.mFlInformationAvatar = Utils.castView(view, R.id.fl_information_avatar, "field 'mFlInformationAvatar'", FrameLayout.class);
    flInformationAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The real-name row binds only its text and the row itself. The nickname, sex, birthday,
    // course and school rows below also bind an arrow image.
    target.mTvInformationRealname = Utils.findRequiredViewAsType(source, R.id.tv_information_realname, "field 'mTvInformationRealname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_information_realname, "field 'mRlInformationRealname' and method 'onClick'");
    target.mRlInformationRealname = Utils.castView(view, R.id.rl_information_realname, "field 'mRlInformationRealname'", RelativeLayout.class);
    rlInformationRealnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here each row follows one pattern: an arrow ImageView and a value TextView with no
    // listener, then the RelativeLayout row that takes the click.
    target.mIvInformationArrowNickname = Utils.findRequiredViewAsType(source, R.id.iv_information_arrow_nickname, "field 'mIvInformationArrowNickname'", ImageView.class);
    target.mTvProfileNickname = Utils.findRequiredViewAsType(source, R.id.tv_profile_nickname, "field 'mTvProfileNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_information_nickname, "field 'mRlInformationNickname' and method 'onClick'");
    target.mRlInformationNickname = Utils.castView(view, R.id.rl_information_nickname, "field 'mRlInformationNickname'", RelativeLayout.class);
    rlInformationNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvInformationArrowSex = Utils.findRequiredViewAsType(source, R.id.iv_information_arrow_sex, "field 'mIvInformationArrowSex'", ImageView.class);
    target.mTvProfileSex = Utils.findRequiredViewAsType(source, R.id.tv_profile_sex, "field 'mTvProfileSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_information_sex, "field 'mRlInformationSex' and method 'onClick'");
    target.mRlInformationSex = Utils.castView(view, R.id.rl_information_sex, "field 'mRlInformationSex'", RelativeLayout.class);
    rlInformationSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvInformationArrowBirthday = Utils.findRequiredViewAsType(source, R.id.iv_information_arrow_birthday, "field 'mIvInformationArrowBirthday'", ImageView.class);
    target.mTvInformationBirthday = Utils.findRequiredViewAsType(source, R.id.tv_information_birthday, "field 'mTvInformationBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_information_birthday, "field 'mRlInformationBirthday' and method 'onClick'");
    target.mRlInformationBirthday = Utils.castView(view, R.id.rl_information_birthday, "field 'mRlInformationBirthday'", RelativeLayout.class);
    rlInformationBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvInformationArrowCourse = Utils.findRequiredViewAsType(source, R.id.iv_information_arrow_course, "field 'mIvInformationArrowCourse'", ImageView.class);
    target.mTvInformationCourse = Utils.findRequiredViewAsType(source, R.id.tv_information_course, "field 'mTvInformationCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_information_course, "field 'mRlInformationCourse' and method 'onClick'");
    target.mRlInformationCourse = Utils.castView(view, R.id.rl_information_course, "field 'mRlInformationCourse'", RelativeLayout.class);
    rlInformationCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvInformationArrowSchool = Utils.findRequiredViewAsType(source, R.id.iv_information_arrow_school, "field 'mIvInformationArrowSchool'", ImageView.class);
    target.mTvInformationSchool = Utils.findRequiredViewAsType(source, R.id.tv_information_school, "field 'mTvInformationSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_information_school, "field 'mRlInformationSchool' and method 'onClick'");
    target.mRlInformationSchool = Utils.castView(view, R.id.rl_information_school, "field 'mRlInformationSchool'", RelativeLayout.class);
    rlInformationSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as fields. Taps on the avatar are handled by the frame listener set above.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.civ_information_avatar, "field 'mCircleImageView'", CircleImageView.class);
    // The PickView comes from com.yangchangfu.pickview_lib and is only stored here; nothing in
    // this class configures it.
    target.mPickView = Utils.findRequiredViewAsType(source, R.id.pv_information, "field 'mPickView'", PickView.class);
    // The cancel and OK texts of the school selector are the last two clickable views and share
    // onClick with everything else.
    view = Utils.findRequiredView(source, R.id.tv_information_school_cancel, "field 'mTvInformationSchoolCancel' and method 'onClick'");
    target.mTvInformationSchoolCancel = Utils.castView(view, R.id.tv_information_school_cancel, "field 'mTvInformationSchoolCancel'", TextView.class);
    tvInformationSchoolCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_information_school_ok, "field 'mTvInformationSchoolOk' and method 'onClick'");
    target.mTvInformationSchoolOk = Utils.castView(view, R.id.tv_information_school_ok, "field 'mTvInformationSchoolOk'", TextView.class);
    tvInformationSchoolOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The school-type list and its container are bound without listeners, so any item handling has
    // to be set up by the activity itself.
    target.mLvInformationSchoolType = Utils.findRequiredViewAsType(source, R.id.lv_information_school_type, "field 'mLvInformationSchoolType'", ListView.class);
    target.mLlInformationSchoolType = Utils.findRequiredViewAsType(source, R.id.ll_information_school_type, "field 'mLlInformationSchoolType'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind() must call this version, or the fields and listeners set here
   * stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. Without it, the calls on the already-nulled view fields
    // below would throw NullPointerException instead of this clearer error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same thirty-one fields the constructor set, so the activity holds no views after
    // unbinding.
    target.mIvTitlebarBack = null;
    target.mTvTitlebarBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvTitlebarRight = null;
    target.mIvTitlebarRight = null;
    target.mViewInformation = null;
    target.mBtnInformationSubmit = null;
    target.mFlInformationAvatar = null;
    target.mTvInformationRealname = null;
    target.mRlInformationRealname = null;
    target.mIvInformationArrowNickname = null;
    target.mTvProfileNickname = null;
    target.mRlInformationNickname = null;
    target.mIvInformationArrowSex = null;
    target.mTvProfileSex = null;
    target.mRlInformationSex = null;
    target.mIvInformationArrowBirthday = null;
    target.mTvInformationBirthday = null;
    target.mRlInformationBirthday = null;
    target.mIvInformationArrowCourse = null;
    target.mTvInformationCourse = null;
    target.mRlInformationCourse = null;
    target.mIvInformationArrowSchool = null;
    target.mTvInformationSchool = null;
    target.mRlInformationSchool = null;
    target.mCircleImageView = null;
    target.mPickView = null;
    target.mTvInformationSchoolCancel = null;
    target.mTvInformationSchoolOk = null;
    target.mLvInformationSchoolType = null;
    target.mLlInformationSchoolType = null;

    // Listeners are removed before the references are dropped. Once the field is null, there is no
    // longer a way to reach the view to clear it.
    ivTitlebarBackView.setOnClickListener(null);
    ivTitlebarBackView = null;
    btnInformationSubmitView.setOnClickListener(null);
    btnInformationSubmitView = null;
    flInformationAvatarView.setOnClickListener(null);
    flInformationAvatarView = null;
    rlInformationRealnameView.setOnClickListener(null);
    rlInformationRealnameView = null;
    rlInformationNicknameView.setOnClickListener(null);
    rlInformationNicknameView = null;
    rlInformationSexView.setOnClickListener(null);
    rlInformationSexView = null;
    rlInformationBirthdayView.setOnClickListener(null);
    rlInformationBirthdayView = null;
    rlInformationCourseView.setOnClickListener(null);
    rlInformationCourseView = null;
    rlInformationSchoolView.setOnClickListener(null);
    rlInformationSchoolView = null;
    tvInformationSchoolCancelView.setOnClickListener(null);
    tvInformationSchoolCancelView = null;
    tvInformationSchoolOkView.setOnClickListener(null);
    tvInformationSchoolOkView = null;

    // Cleared last so that the check at the top of unbind() trips on any later call.
    this.target = null;
  }
}

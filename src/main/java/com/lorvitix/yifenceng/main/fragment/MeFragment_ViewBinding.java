/*
 * Connects the views of a fragment's layout to fields and click handling on a MeFragment instance,
 * and later releases them. The constructor looks up each required view by id under the given root
 * and stores it in the matching target field. On twelve of those views it attaches a debouncing
 * listener, and every one of them forwards the click to the same target.onClick method. The
 * clickable views are also kept in private fields so that unbind can detach their listeners. The
 * expected order is to construct once after the layout exists, then call unbind once; a second
 * unbind throws.
 */
package com.lorvitix.yifenceng.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.WaveView4Me;

/**
 * Binds one target instance. Implementing Unbinder lets the owner keep only this handle and call
 * unbind when the views go away.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * This stays non-null from construction until unbind clears it, and unbind uses that to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Each click-view field holds a view whose listener was set in the constructor, so unbind can
   * still reach it after the target's own fields are cleared.
   */
  private View profileClickView;

  private View avatarClickView;

  private View inviteClickView;

  private View classClickView;

  private View accountClickView;

  private View settingClickView;

  private View helpClickView;

  private View erweimaClickView;

  private View myClassClickView;

  private View demoClickView;

  /**
   * The agreement and privacy views have no field on the target, so these two private references
   * are the only way unbind can find them again.
   */
  private View userAgreementClickView;

  private View privacyPolicyClickView;

  /**
   * Marked for the UI thread because it touches views. If an id is missing, Utils.findRequiredView
   * throws with the quoted description, which names the field or method. A view of the wrong type
   * makes castView or findRequiredViewAsType throw as well. A layout change that drops or retypes
   * one of these views therefore fails here at bind time, not later as a null field. Binding stops
   * at the first failure, and fields assigned before it stay set.
   */
  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view. It holds the raw View long enough to cast it
    // into the target field, remember it for unbind and attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_me_fragment_profile, "field 'mLlMeFragmentProfile' and method 'onClick'");
    target.mLlMeFragmentProfile = Utils.castView(view, R.id.ll_me_fragment_profile, "field 'mLlMeFragmentProfile'", LinearLayout.class);
    profileClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap on this row reaches target.onClick only once. The
    // listener captures target, which is why unbind later removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onClick must tell the rows apart from
        // that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_me_fragment_avatar, "field 'mCivMeFragmentAvatar' and method 'onClick'");
    target.mCivMeFragmentAvatar = Utils.castView(view, R.id.civ_me_fragment_avatar, "field 'mCivMeFragmentAvatar'", CircleImageView.class);
    avatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one call, and they get no listener or private
    // reference.
    target.mTvMeFragmentName = Utils.findRequiredViewAsType(source, R.id.tv_me_fragment_name, "field 'mTvMeFragmentName'", TextView.class);
    target.mTvMeFragmentCourse = Utils.findRequiredViewAsType(source, R.id.tv_me_fragment_course, "field 'mTvMeFragmentCourse'", TextView.class);
    target.mTvMeFragmentSchool = Utils.findRequiredViewAsType(source, R.id.tv_me_fragment_school, "field 'mTvMeFragmentSchool'", TextView.class);
    target.mIvMeFragmentInvite = Utils.findRequiredViewAsType(source, R.id.iv_me_fragment_invite, "field 'mIvMeFragmentInvite'", ImageView.class);
    target.mTvMeFragmentInvite = Utils.findRequiredViewAsType(source, R.id.tv_me_fragment_invite, "field 'mTvMeFragmentInvite'", TextView.class);
    target.mIvMeFragmentArrowInvite = Utils.findRequiredViewAsType(source, R.id.iv_me_fragment_arrow_invite, "field 'mIvMeFragmentArrowInvite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_me_fragment_invite, "field 'mRlMeFragmentInvite' and method 'onClick'");
    target.mRlMeFragmentInvite = Utils.castView(view, R.id.rl_me_fragment_invite, "field 'mRlMeFragmentInvite'", RelativeLayout.class);
    inviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvMeFragmentClass = Utils.findRequiredViewAsType(source, R.id.iv_me_fragment_class, "field 'mIvMeFragmentClass'", ImageView.class);
    target.mTvMeFragmentClass = Utils.findRequiredViewAsType(source, R.id.tv_me_fragment_class, "field 'mTvMeFragmentClass'", TextView.class);
    // Bound in the middle of the class row's views, but like the other display-only views it has
    // no listener.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.mIvMeFragmentArrowClass = Utils.findRequiredViewAsType(source, R.id.iv_me_fragment_arrow_class, "field 'mIvMeFragmentArrowClass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_me_fragment_class, "field 'mRlMeFragmentClass' and method 'onClick'");
    target.mRlMeFragmentClass = Utils.castView(view, R.id.rl_me_fragment_class, "field 'mRlMeFragmentClass'", RelativeLayout.class);
    classClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvMeFragmentAccount = Utils.findRequiredViewAsType(source, R.id.iv_me_fragment_account, "field 'mIvMeFragmentAccount'", ImageView.class);
    target.mTvMeFragmentAccount = Utils.findRequiredViewAsType(source, R.id.tv_me_fragment_account, "field 'mTvMeFragmentAccount'", TextView.class);
    target.mIvMeFragmentArrowAccount = Utils.findRequiredViewAsType(source, R.id.iv_me_fragment_arrow_account, "field 'mIvMeFragmentArrowAccount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_me_fragment_account, "field 'mRlMeFragmentAccount' and method 'onClick'");
    target.mRlMeFragmentAccount = Utils.castView(view, R.id.rl_me_fragment_account, "field 'mRlMeFragmentAccount'", RelativeLayout.class);
    accountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvMeFragmentSetting = Utils.findRequiredViewAsType(source, R.id.iv_me_fragment_setting, "field 'mIvMeFragmentSetting'", ImageView.class);
    target.mTvMeFragmentSetting = Utils.findRequiredViewAsType(source, R.id.tv_me_fragment_setting, "field 'mTvMeFragmentSetting'", TextView.class);
    target.mIvMeFragmentArrowSetting = Utils.findRequiredViewAsType(source, R.id.iv_me_fragment_arrow_setting, "field 'mIvMeFragmentArrowSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_me_fragment_setting, "field 'mRlMeFragmentSetting' and method 'onClick'");
    target.mRlMeFragmentSetting = Utils.castView(view, R.id.rl_me_fragment_setting, "field 'mRlMeFragmentSetting'", RelativeLayout.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvMeFragmentHelp = Utils.findRequiredViewAsType(source, R.id.iv_me_fragment_help, "field 'mIvMeFragmentHelp'", ImageView.class);
    target.mTvMeFragmentHelp = Utils.findRequiredViewAsType(source, R.id.tv_me_fragment_help, "field 'mTvMeFragmentHelp'", TextView.class);
    target.mIvMeFragmentArrowHelp = Utils.findRequiredViewAsType(source, R.id.iv_me_fragment_arrow_help, "field 'mIvMeFragmentArrowHelp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_me_fragment_help, "field 'mRlMeFragmentHelp' and method 'onClick'");
    target.mRlMeFragmentHelp = Utils.castView(view, R.id.rl_me_fragment_help, "field 'mRlMeFragmentHelp'", RelativeLayout.class);
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvMeFragmentErweima = Utils.findRequiredViewAsType(source, R.id.iv_me_fragment_erweima, "field 'mIvMeFragmentErweima'", ImageView.class);
    target.mTvMeFragmentErweima = Utils.findRequiredViewAsType(source, R.id.tv_me_fragment_erweima, "field 'mTvMeFragmentErweima'", TextView.class);
    target.mIvMeFragmentArrowErweima = Utils.findRequiredViewAsType(source, R.id.iv_me_fragment_arrow_erweima, "field 'mIvMeFragmentArrowErweima'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_me_fragment_erweima, "field 'mRlMeFragmentErweima' and method 'onClick'");
    target.mRlMeFragmentErweima = Utils.castView(view, R.id.rl_me_fragment_erweima, "field 'mRlMeFragmentErweima'", RelativeLayout.class);
    erweimaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is clickable but has no icon, label or arrow views bound here, unlike the rows
    // above.
    view = Utils.findRequiredView(source, R.id.rl_me_fragment_myclass, "field 'mRlMeFragmentMyClass' and method 'onClick'");
    target.mRlMeFragmentMyClass = Utils.castView(view, R.id.rl_me_fragment_myclass, "field 'mRlMeFragmentMyClass'", RelativeLayout.class);
    myClassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast fails here if the layout's wave_view element is not a WaveView4Me.
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView4Me.class);
    view = Utils.findRequiredView(source, R.id.rl_me_fragment_demo, "field 'rlMeFragmentDemo' and method 'onClick'");
    target.rlMeFragmentDemo = Utils.castView(view, R.id.rl_me_fragment_demo, "field 'rlMeFragmentDemo'", RelativeLayout.class);
    demoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only. The description mentions just the method, and no target field
    // receives the view.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    userAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    privacyPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this version so these bindings are
   * still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference is the only record of bound state. A second call therefore throws here
    // instead of dereferencing click views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields drops its references into the view hierarchy, so the target no
    // longer holds views once it is unbound.
    target.mLlMeFragmentProfile = null;
    target.mCivMeFragmentAvatar = null;
    target.mTvMeFragmentName = null;
    target.mTvMeFragmentCourse = null;
    target.mTvMeFragmentSchool = null;
    target.mIvMeFragmentInvite = null;
    target.mTvMeFragmentInvite = null;
    target.mIvMeFragmentArrowInvite = null;
    target.mRlMeFragmentInvite = null;
    target.mIvMeFragmentClass = null;
    target.mTvMeFragmentClass = null;
    target.tvVersionName = null;
    target.mIvMeFragmentArrowClass = null;
    target.mRlMeFragmentClass = null;
    target.mIvMeFragmentAccount = null;
    target.mTvMeFragmentAccount = null;
    target.mIvMeFragmentArrowAccount = null;
    target.mRlMeFragmentAccount = null;
    target.mIvMeFragmentSetting = null;
    target.mTvMeFragmentSetting = null;
    target.mIvMeFragmentArrowSetting = null;
    target.mRlMeFragmentSetting = null;
    target.mIvMeFragmentHelp = null;
    target.mTvMeFragmentHelp = null;
    target.mIvMeFragmentArrowHelp = null;
    target.mRlMeFragmentHelp = null;
    target.mIvMeFragmentErweima = null;
    target.mTvMeFragmentErweima = null;
    target.mIvMeFragmentArrowErweima = null;
    target.mRlMeFragmentErweima = null;
    target.mRlMeFragmentMyClass = null;
    target.waveView = null;
    target.rlMeFragmentDemo = null;

    // Removing each listener breaks the link from the view to the anonymous listener that captured
    // target, and then the reference itself is dropped. This relies on the constructor having
    // finished, because every click view is dereferenced without a null check.
    profileClickView.setOnClickListener(null);
    profileClickView = null;
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    inviteClickView.setOnClickListener(null);
    inviteClickView = null;
    classClickView.setOnClickListener(null);
    classClickView = null;
    accountClickView.setOnClickListener(null);
    accountClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;
    erweimaClickView.setOnClickListener(null);
    erweimaClickView = null;
    myClassClickView.setOnClickListener(null);
    myClassClickView = null;
    demoClickView.setOnClickListener(null);
    demoClickView = null;
    userAgreementClickView.setOnClickListener(null);
    userAgreementClickView = null;
    privacyPolicyClickView.setOnClickListener(null);
    privacyPolicyClickView = null;

    // Set last, after all cleanup has run, so this instance counts as released and any later
    // unbind throws at the guard.
    this.target = null;
  }
}

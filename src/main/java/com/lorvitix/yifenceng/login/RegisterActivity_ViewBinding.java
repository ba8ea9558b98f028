/*
 * Wires the register screen's layout into a RegisterActivity. The constructor finds fourteen views
 * under source and stores each one in the matching target field. Clicks on six of those views are
 * routed to the target's single onClick(View). The six clickable views are also kept in private
 * fields so that unbind() can detach their listeners later. Construction and unbind() pair once:
 * unbind() clears the target fields, removes the listeners and drops the target, and a second call
 * throws.
 */
package com.lorvitix.yifenceng.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.ClearEditText;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind(); unbind() treats a null value as
   * proof that it already ran.
   */
  protected T target;

  /**
   * Each private View field holds one clickable view found in the constructor, so unbind() can
   * remove its click listener without looking the view up again.
   */
  private View view2131755845;

  private View view2131755846;

  private View view2131755855;

  private View view2131755858;

  private View view2131755861;

  private View view2131755860;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message when the id is absent under
    // source, so a layout missing any of these views breaks construction instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "field 'mIvTitlebarBack' and method 'onClick'");
    // castView checks the found view against ImageView before assigning it; the same object is
    // then kept privately so unbind() can reach it.
    target.mIvTitlebarBack = Utils.castView(view, R.id.iv_titlebar_back, "field 'mIvTitlebarBack'", ImageView.class);
    view2131755845 = view;
    // Clicks go through a debouncing listener that filters rapid repeats, then reach
    // target.onClick with the clicked view, so the activity tells the six sources apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titlebar_back, "field 'mTvTitlebarBack' and method 'onClick'");
    target.mTvTitlebarBack = Utils.castView(view, R.id.tv_titlebar_back, "field 'mTvTitlebarBack'", TextView.class);
    view2131755846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and type-checked in one step and need no private
    // field, since unbind() only has to null the target field.
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    target.mTvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'mTvTitlebarRight'", TextView.class);
    target.mIvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.iv_titlebar_right, "field 'mIvTitlebarRight'", ImageView.class);
    target.mEtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtRegisterPhone'", ClearEditText.class);
    // The captcha view is type-checked as a Button, so the layout must declare a Button (or
    // subclass) under this id.
    view = Utils.findRequiredView(source, R.id.tv_register_captcha, "field 'mTvRegisterCaptcha' and method 'onClick'");
    target.mTvRegisterCaptcha = Utils.castView(view, R.id.tv_register_captcha, "field 'mTvRegisterCaptcha'", Button.class);
    view2131755855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mViewLine is taken as a plain View, so no type check is made.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mEtRegisterCaptcha = Utils.findRequiredViewAsType(source, R.id.et_register_captcha, "field 'mEtRegisterCaptcha'", EditText.class);
    target.mEtRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'mEtRegisterPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_pwd, "field 'mIvRegisterPwd' and method 'onClick'");
    target.mIvRegisterPwd = Utils.castView(view, R.id.iv_register_pwd, "field 'mIvRegisterPwd'", ImageView.class);
    view2131755858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRegisterTextview = Utils.findRequiredViewAsType(source, R.id.tv_register_textview, "field 'mTvRegisterTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register_done, "field 'mBtnRegisterDone' and method 'onClick'");
    target.mBtnRegisterDone = Utils.castView(view, R.id.btn_register_done, "field 'mBtnRegisterDone'", Button.class);
    view2131755861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_phone, "field 'mTvRegisterPhone' and method 'onClick'");
    target.mTvRegisterPhone = Utils.castView(view, R.id.tv_register_phone, "field 'mTvRegisterPhone'", TextView.class);
    view2131755860 = view;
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
    // Guards against a second unbind(): after the first call this.target is null, so a repeat
    // throws here instead of failing on the nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing all fourteen target fields drops the activity's references to its views.
    target.mIvTitlebarBack = null;
    target.mTvTitlebarBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvTitlebarRight = null;
    target.mIvTitlebarRight = null;
    target.mEtRegisterPhone = null;
    target.mTvRegisterCaptcha = null;
    target.mViewLine = null;
    target.mEtRegisterCaptcha = null;
    target.mEtRegisterPwd = null;
    target.mIvRegisterPwd = null;
    target.mTvRegisterTextview = null;
    target.mBtnRegisterDone = null;
    target.mTvRegisterPhone = null;

    // Removing each listener also drops the anonymous listener's reference to target, so the view
    // no longer keeps the activity reachable through it.
    view2131755845.setOnClickListener(null);
    view2131755845 = null;
    view2131755846.setOnClickListener(null);
    view2131755846 = null;
    view2131755855.setOnClickListener(null);
    view2131755855 = null;
    view2131755858.setOnClickListener(null);
    view2131755858 = null;
    view2131755861.setOnClickListener(null);
    view2131755861 = null;
    view2131755860.setOnClickListener(null);
    view2131755860 = null;

    // Cleared last, so the guard at the top trips on any later call.
    this.target = null;
  }
}

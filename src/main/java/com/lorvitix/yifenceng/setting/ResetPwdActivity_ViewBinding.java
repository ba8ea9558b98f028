/*
 * Connects ResetPwdActivity's fields to the views in source, and sends clicks on five of them to
 * target.onClick through DebouncingOnClickListener. The constructor looks up each required view by
 * id and casts it into the matching field. It keeps each clickable view in a numbered field so
 * unbind can detach its listener. unbind clears every field and listener and then target, so a
 * second call throws IllegalStateException.
 */
package com.lorvitix.yifenceng.setting;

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

public class ResetPwdActivity_ViewBinding<T extends ResetPwdActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The five numbered fields hold only the clickable views, kept so unbind can remove their
   * listeners.
   */
  private View view2131755845;

  private View view2131755846;

  private View view2131755878;

  private View view2131755879;

  private View view2131755876;

  @UiThread
  public ResetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "field 'mIvTitlebarBack' and method 'onClick'");
    target.mIvTitlebarBack = Utils.castView(view, R.id.iv_titlebar_back, "field 'mIvTitlebarBack'", ImageView.class);
    view2131755845 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, then forwards the
    // view so onClick can switch on its id.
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
    // The title and both text fields get no listener, so each is found and cast in one step.
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    target.mEtResetpwd2Pwd1 = Utils.findRequiredViewAsType(source, R.id.et_resetpwd2_pwd1, "field 'mEtResetpwd2Pwd1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_resetpwd2_pwd1, "field 'mIvResetpwd2Pwd1' and method 'onClick'");
    target.mIvResetpwd2Pwd1 = Utils.castView(view, R.id.iv_resetpwd2_pwd1, "field 'mIvResetpwd2Pwd1'", ImageView.class);
    view2131755876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtResetpwd2Pwd2 = Utils.findRequiredViewAsType(source, R.id.et_resetpwd2_pwd2, "field 'mEtResetpwd2Pwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_resetpwd2_pwd2, "field 'mIvResetpwd2Pwd2' and method 'onClick'");
    target.mIvResetpwd2Pwd2 = Utils.castView(view, R.id.iv_resetpwd2_pwd2, "field 'mIvResetpwd2Pwd2'", ImageView.class);
    view2131755878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resetpwd2_done, "field 'mBtnResetpwd2Done' and method 'onClick'");
    target.mBtnResetpwd2Done = Utils.castView(view, R.id.btn_resetpwd2_done, "field 'mBtnResetpwd2Done'", Button.class);
    view2131755879 = view;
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
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvTitlebarBack = null;
    target.mTvTitlebarBack = null;
    target.mTvTitlebarTitle = null;
    target.mEtResetpwd2Pwd1 = null;
    target.mIvResetpwd2Pwd1 = null;
    target.mEtResetpwd2Pwd2 = null;
    target.mIvResetpwd2Pwd2 = null;
    target.mBtnResetpwd2Done = null;

    // Removing the listeners drops their references to target, so these views no longer hold the
    // activity.
    view2131755845.setOnClickListener(null);
    view2131755845 = null;
    view2131755846.setOnClickListener(null);
    view2131755846 = null;
    view2131755878.setOnClickListener(null);
    view2131755878 = null;
    view2131755879.setOnClickListener(null);
    view2131755879 = null;
    view2131755876.setOnClickListener(null);
    view2131755876 = null;

    // Cleared last, after all fields and listeners, so the guard above fires on any later call.
    this.target = null;
  }
}

/*
 * Connects VerifyPasswordActivity's fields to the views in its layout and routes clicks on three
 * of them to its onClick, then undoes all of this in unbind. The constructor looks up each view by
 * id within source. A required view that is absent or of the wrong type makes the lookup fail. It
 * keeps the three clickable views so that unbind can detach their listeners after the target's
 * fields are cleared. unbind may run only once, and a second call throws.
 */
package com.lorvitix.yifenceng.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.ClearEditText;
import com.lorvitix.yifenceng.view.YiMathToolBar;

public class VerifyPasswordActivity_ViewBinding<T extends VerifyPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target's fields because unbind nulls those fields before it removes the
   * listeners.
   */
  private View viewCaptcha;

  private View viewNoCaptcha;

  private View viewNext;

  @UiThread
  public VerifyPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEtResetpwd1Phone = Utils.findRequiredViewAsType(source, R.id.et_resetpwd1_phone, "field 'mEtResetpwd1Phone'", ClearEditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_resetpwd1_captcha, "field 'mTvResetpwd1Captcha' and method 'onClick'");
    target.mTvResetpwd1Captcha = Utils.castView(view, R.id.tv_resetpwd1_captcha, "field 'mTvResetpwd1Captcha'", Button.class);
    viewCaptcha = view;
    // The debouncing listener ignores a click that arrives too soon after another, so a fast
    // double tap sends onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtResetpwd1Captcha = Utils.findRequiredViewAsType(source, R.id.et_resetpwd1_captcha, "field 'mEtResetpwd1Captcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_resetpwd1_nocaptcha, "field 'mTvResetpwd1Nocaptcha' and method 'onClick'");
    target.mTvResetpwd1Nocaptcha = Utils.castView(view, R.id.tv_resetpwd1_nocaptcha, "field 'mTvResetpwd1Nocaptcha'", TextView.class);
    viewNoCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resetpwd1_next, "field 'mBtnResetpwd1Next' and method 'onClick'");
    target.mBtnResetpwd1Next = Utils.castView(view, R.id.btn_resetpwd1_next, "field 'mBtnResetpwd1Next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, because target is cleared as its final step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtResetpwd1Phone = null;
    target.mTvResetpwd1Captcha = null;
    target.mEtResetpwd1Captcha = null;
    target.mTvResetpwd1Nocaptcha = null;
    target.mBtnResetpwd1Next = null;
    target.toolbar = null;

    // The stored views stay usable here even though the target's fields were already nulled above.
    viewCaptcha.setOnClickListener(null);
    viewCaptcha = null;
    viewNoCaptcha.setOnClickListener(null);
    viewNoCaptcha = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}

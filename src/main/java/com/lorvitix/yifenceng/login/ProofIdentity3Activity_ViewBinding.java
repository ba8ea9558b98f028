/*
 * Binds the views of the third identity-proof screen to the target activity's fields and forwards
 * clicks on five of them to target.onClick. The constructor looks each id up in the source view
 * tree, casts it to the field's type, stores it on the target, and for the clickable ones also
 * keeps the view in a field of this class and attaches a debounced listener. unbind reverses this:
 * it nulls the target's view fields, removes the five listeners and drops the target. unbind can
 * succeed only once, because a second call finds target null and throws IllegalStateException.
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

public class ProofIdentity3Activity_ViewBinding<T extends ProofIdentity3Activity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null at the end, and that null is what marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * Each view-numbered field keeps one view that received a click listener, so unbind can detach
   * exactly those listeners; this one holds the title-bar back icon.
   */
  private View view2131755845;

  private View view2131755807;

  private View view2131755812;

  private View view2131755808;

  private View view2131755811;

  @UiThread
  public ProofIdentity3Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string is used
    // in that error so it names the field and method involved.
    view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "field 'mIvTitlebarBack' and method 'onClick'");
    // castView fails with the field name if the found view is not an ImageView, so a layout type
    // change shows up at bind time and not later.
    target.mIvTitlebarBack = Utils.castView(view, R.id.iv_titlebar_back, "field 'mIvTitlebarBack'", ImageView.class);
    view2131755845 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitlebarBack = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_back, "field 'mTvTitlebarBack'", TextView.class);
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    // The phone field is both a bound field and a click target, so it takes the findRequiredView
    // and castView path instead of findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.et_proof_identity3_phone, "field 'mEtProofIdentity3Phone' and method 'onClick'");
    target.mEtProofIdentity3Phone = Utils.castView(view, R.id.et_proof_identity3_phone, "field 'mEtProofIdentity3Phone'", ClearEditText.class);
    view2131755807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_proof_identity3_next, "field 'mBtnProofIdentity3Next' and method 'onClick'");
    target.mBtnProofIdentity3Next = Utils.castView(view, R.id.btn_proof_identity3_next, "field 'mBtnProofIdentity3Next'", Button.class);
    view2131755812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_proof_identity3_captcha, "field 'mBtnProofIdentity3Captcha' and method 'onClick'");
    target.mBtnProofIdentity3Captcha = Utils.castView(view, R.id.btn_proof_identity3_captcha, "field 'mBtnProofIdentity3Captcha'", Button.class);
    view2131755808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mViewLine is stored as a plain View, so no type cast or check is made for it.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mEtProofIdentity3Captcha = Utils.findRequiredViewAsType(source, R.id.et_proof_identity3_captcha, "field 'mEtProofIdentity3Captcha'", EditText.class);
    target.mEtProofIdentity3Pwd = Utils.findRequiredViewAsType(source, R.id.et_proof_identity3_pwd, "field 'mEtProofIdentity3Pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_proof_identity3_pwd, "field 'mIvProofIdentity3Pwd' and method 'onClick'");
    target.mIvProofIdentity3Pwd = Utils.castView(view, R.id.iv_proof_identity3_pwd, "field 'mIvProofIdentity3Pwd'", ImageView.class);
    view2131755811 = view;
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
    // Copying target into a local and testing it first makes a second unbind fail at once instead
    // of touching the fields again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvTitlebarBack = null;
    target.mTvTitlebarBack = null;
    target.mTvTitlebarTitle = null;
    target.mEtProofIdentity3Phone = null;
    target.mBtnProofIdentity3Next = null;
    target.mBtnProofIdentity3Captcha = null;
    target.mViewLine = null;
    target.mEtProofIdentity3Captcha = null;
    target.mEtProofIdentity3Pwd = null;
    target.mIvProofIdentity3Pwd = null;

    // Removing the listeners matters because each anonymous listener captures target; left in
    // place, the views would keep the activity reachable.
    view2131755845.setOnClickListener(null);
    view2131755845 = null;
    view2131755807.setOnClickListener(null);
    view2131755807 = null;
    view2131755812.setOnClickListener(null);
    view2131755812 = null;
    view2131755808.setOnClickListener(null);
    view2131755808 = null;
    view2131755811.setOnClickListener(null);
    view2131755811 = null;

    // Clearing target last marks the binding as released, so any further unbind call throws.
    this.target = null;
  }
}

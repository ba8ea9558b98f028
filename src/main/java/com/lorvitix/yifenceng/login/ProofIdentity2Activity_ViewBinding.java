/*
 * Connects ProofIdentity2Activity's annotated fields and its onClick handler to views found under
 * a given root view. The constructor looks up each view by id, casts it to the field's type, and
 * routes clicks on five views to target.onClick through debouncing listeners. It keeps those five
 * views so that unbind can detach them. unbind clears every field, removes the listeners and drops
 * the target, and it can succeed only once.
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

public class ProofIdentity2Activity_ViewBinding<T extends ProofIdentity2Activity> implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so its listener can be removed in unbind. This
   * one holds the iv_titlebar_back view.
   */
  private View view2131755845;

  private View view2131755804;

  private View view2131755805;

  private View view2131755806;

  private View view2131755849;

  @UiThread
  public ProofIdentity2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is not found under source. A
    // missing view therefore fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "field 'mIvTitlebarBack' and method 'onClick'");
    target.mIvTitlebarBack = Utils.castView(view, R.id.iv_titlebar_back, "field 'mIvTitlebarBack'", ImageView.class);
    view2131755845 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity's
    // onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.mTvTitlebarBack = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_back, "field 'mTvTitlebarBack'", TextView.class);
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    target.mEtProofIdentity2School = Utils.findRequiredViewAsType(source, R.id.et_proof_identity2_school, "field 'mEtProofIdentity2School'", EditText.class);
    target.mEtProofIdentity2Grade = Utils.findRequiredViewAsType(source, R.id.et_proof_identity2_grade, "field 'mEtProofIdentity2Grade'", EditText.class);
    target.mEtProofIdentity2Name = Utils.findRequiredViewAsType(source, R.id.et_proof_identity2_name, "field 'mEtProofIdentity2Name'", EditText.class);
    target.mEtProofIdentity2Nickname = Utils.findRequiredViewAsType(source, R.id.et_proof_identity2_nickname, "field 'mEtProofIdentity2Nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_proof_identity2_sex, "field 'mEtProofIdentity2Sex' and method 'onClick'");
    target.mEtProofIdentity2Sex = Utils.castView(view, R.id.et_proof_identity2_sex, "field 'mEtProofIdentity2Sex'", TextView.class);
    view2131755804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_proof_identity2_bir, "field 'mEtProofIdentity2Bir' and method 'onClick'");
    target.mEtProofIdentity2Bir = Utils.castView(view, R.id.et_proof_identity2_bir, "field 'mEtProofIdentity2Bir'", TextView.class);
    view2131755805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_proof_identity2_done, "field 'mBtnProofIdentity2Done' and method 'onClick'");
    target.mBtnProofIdentity2Done = Utils.castView(view, R.id.btn_proof_identity2_done, "field 'mBtnProofIdentity2Done'", Button.class);
    view2131755806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_titlebar_right is bound for its click only and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_titlebar_right, "method 'onClick'");
    view2131755849 = view;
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
    // A second call finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvTitlebarBack = null;
    target.mTvTitlebarBack = null;
    target.mTvTitlebarTitle = null;
    target.mEtProofIdentity2School = null;
    target.mEtProofIdentity2Grade = null;
    target.mEtProofIdentity2Name = null;
    target.mEtProofIdentity2Nickname = null;
    target.mEtProofIdentity2Sex = null;
    target.mEtProofIdentity2Bir = null;
    target.mBtnProofIdentity2Done = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold.
    view2131755845.setOnClickListener(null);
    view2131755845 = null;
    view2131755804.setOnClickListener(null);
    view2131755804 = null;
    view2131755805.setOnClickListener(null);
    view2131755805 = null;
    view2131755806.setOnClickListener(null);
    view2131755806 = null;
    view2131755849.setOnClickListener(null);
    view2131755849 = null;

    this.target = null;
  }
}

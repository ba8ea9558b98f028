/*
 * Connects each view field of BindPhone1Activity to its view in the layout and sends clicks on the
 * seven clickable views to the activity's onClick. The constructor looks up each view by id in
 * source and assigns it to the target's field. For each clickable view it also installs a listener
 * and keeps the view in its own field. unbind reverses this: it nulls the target's view fields,
 * removes each stored listener and clears target, so a second call throws.
 */
package com.lorvitix.yifenceng.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.ClearEditText;

public class BindPhone1Activity_ViewBinding<T extends BindPhone1Activity> implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This field and the six like it below each keep one view that got a click listener, so unbind
   * can detach exactly those listeners without looking the views up again.
   */
  private View view2131755845;

  private View view2131755846;

  private View view2131755347;

  private View view2131755351;

  private View view2131755353;

  private View view2131755354;

  private View view2131755350;

  /**
   * Marked for the UI thread because it reads views and installs listeners on them.
   */
  @UiThread
  public BindPhone1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once with findRequiredView, then
    // cast to the field's type. The string names the field and method for the error raised if the
    // view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "field 'mIvTitlebarBack' and method 'onClick'");
    target.mIvTitlebarBack = Utils.castView(view, R.id.iv_titlebar_back, "field 'mIvTitlebarBack'", ImageView.class);
    view2131755845 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick. Each
    // listener passes on the clicked view so that onClick can switch on its id.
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
    // Views with no click binding use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra reference for unbind.
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'mTvTitlebarTitle'", TextView.class);
    target.mEtBindphone1Phone = Utils.findRequiredViewAsType(source, R.id.et_bindphone1_phone, "field 'mEtBindphone1Phone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bindphone1_captcha, "field 'mBtnBindphone1Captcha' and method 'onClick'");
    target.mBtnBindphone1Captcha = Utils.castView(view, R.id.btn_bindphone1_captcha, "field 'mBtnBindphone1Captcha'", Button.class);
    view2131755347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mViewLine is a plain View, so it needs no cast.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mEtBindphone1Captcha = Utils.findRequiredViewAsType(source, R.id.et_bindphone1_captcha, "field 'mEtBindphone1Captcha'", EditText.class);
    target.mTvBindphoneTextview = Utils.findRequiredViewAsType(source, R.id.tv_bindphone_textview, "field 'mTvBindphoneTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bindphone1_nocaptcha, "field 'mLlBindphone1Nocaptcha' and method 'onClick'");
    target.mLlBindphone1Nocaptcha = Utils.castView(view, R.id.ll_bindphone1_nocaptcha, "field 'mLlBindphone1Nocaptcha'", LinearLayout.class);
    view2131755351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bindphone1_done, "field 'mBtnBindphone1Done' and method 'onClick'");
    target.mBtnBindphone1Done = Utils.castView(view, R.id.btn_bindphone1_done, "field 'mBtnBindphone1Done'", Button.class);
    view2131755353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bindphone_no, "field 'mBtnBindphoneNo' and method 'onClick'");
    target.mBtnBindphoneNo = Utils.castView(view, R.id.btn_bindphone_no, "field 'mBtnBindphoneNo'", Button.class);
    view2131755354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtBindPhone1Pwd = Utils.findRequiredViewAsType(source, R.id.et_bindphone1_pwd, "field 'mEtBindPhone1Pwd'", EditText.class);
    // The eye icon is bound last. Its view is stored like the others, so unbind can clear its
    // listener too.
    view = Utils.findRequiredView(source, R.id.iv_bindphone1_pwd, "field 'mIvBindPhone1Pwd' and method 'onClick'");
    target.mIvBindPhone1Pwd = Utils.castView(view, R.id.iv_bindphone1_pwd, "field 'mIvBindPhone1Pwd'", ImageView.class);
    view2131755350 = view;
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
    // target is cleared at the end of this method, so a second call throws here instead of writing
    // to views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields drops the activity's references into the view tree.
    target.mIvTitlebarBack = null;
    target.mTvTitlebarBack = null;
    target.mTvTitlebarTitle = null;
    target.mEtBindphone1Phone = null;
    target.mBtnBindphone1Captcha = null;
    target.mViewLine = null;
    target.mEtBindphone1Captcha = null;
    target.mTvBindphoneTextview = null;
    target.mLlBindphone1Nocaptcha = null;
    target.mBtnBindphone1Done = null;
    target.mBtnBindphoneNo = null;
    target.mEtBindPhone1Pwd = null;
    target.mIvBindPhone1Pwd = null;

    // Each listener holds a reference to target, so it is removed before the view reference is
    // dropped, leaving no view that points back at the activity.
    view2131755845.setOnClickListener(null);
    view2131755845 = null;
    view2131755846.setOnClickListener(null);
    view2131755846 = null;
    view2131755347.setOnClickListener(null);
    view2131755347 = null;
    view2131755351.setOnClickListener(null);
    view2131755351 = null;
    view2131755353.setOnClickListener(null);
    view2131755353 = null;
    view2131755354.setOnClickListener(null);
    view2131755354 = null;
    view2131755350.setOnClickListener(null);
    view2131755350 = null;

    // Cleared last; this is the state the check at the top tests.
    this.target = null;
  }
}

/*
 * Finds each view of the step-two layout in the source view and stores it in the activity's
 * fields; the title bar is bound here as part of the same layout. The back icon, captcha button,
 * password-visibility icon and done button each get a debouncing listener that passes the clicked
 * view to the activity's onClick, which picks a branch by its id. The other views are plain
 * lookups, found and type-checked in one call. unbind nulls every field, removes the four
 * listeners and clears target, so it can run once and a second call throws IllegalStateException.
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
import com.lorvitix.yifenceng.view.ClearEditText;

public class ChangePhone2Activity_ViewBinding<T extends ChangePhone2Activity> implements Unbinder {
    /**
     * The activity being bound; null after unbind, which is what the check at the start of unbind
     * tests.
     */
    protected T target;

    /**
     * The four views given click listeners are kept only so unbind can take those listeners off
     * again.
     */
    private View view2131755845;
    private View view2131755364;
    private View view2131755367;
    private View view2131755369;

    @UiThread
    public ChangePhone2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The back icon is found untyped, cast to ImageView, stored for unbind and given a
        // listener, the same sequence each clickable view below follows.
        view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "field 'mIvTitlebarBack' and method 'onClick'");
        target.mIvTitlebarBack = Utils.castView(view, R.id.iv_titlebar_back, "field 'mIvTitlebarBack'", ImageView.class);
        view2131755845 = view;
        // Repeat clicks that come in before the previous one is handled are dropped before
        // reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are found and type-checked in one call, which throws if the
        // id is missing or the class differs.
        target.mTvTitlebarBack = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_back, "field 'mTvTitlebarBack'", TextView.class);
        target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
        target.mEtChangephone2Phone = Utils.findRequiredViewAsType(source, R.id.et_changephone2_phone, "field 'mEtChangephone2Phone'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_changephone2_captcha, "field 'mTvChangephone2Captcha' and method 'onClick'");
        target.mTvChangephone2Captcha = Utils.castView(view, R.id.tv_changephone2_captcha, "field 'mTvChangephone2Captcha'", Button.class);
        view2131755364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mEtChangephone2Captcha = Utils.findRequiredViewAsType(source, R.id.et_changephone2_captcha, "field 'mEtChangephone2Captcha'", EditText.class);
        target.mEtChangephone2Pwd2 = Utils.findRequiredViewAsType(source, R.id.et_changephone2_pwd2, "field 'mEtChangephone2Pwd2'", EditText.class);
        // The eye icon is bound for clicks so onClick can toggle the password field's
        // transformation method.
        view = Utils.findRequiredView(source, R.id.iv_changephone2_pwd2, "field 'mIvChangephone2Pwd2' and method 'onClick'");
        target.mIvChangephone2Pwd2 = Utils.castView(view, R.id.iv_changephone2_pwd2, "field 'mIvChangephone2Pwd2'", ImageView.class);
        view2131755367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvChangephone2Textview = Utils.findRequiredViewAsType(source, R.id.tv_changephone2_textview, "field 'mTvChangephone2Textview'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_changephone2_done, "field 'mBtnChangephone2Done' and method 'onClick'");
        target.mBtnChangephone2Done = Utils.castView(view, R.id.btn_changephone2_done, "field 'mBtnChangephone2Done'", Button.class);
        view2131755369 = view;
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
        // A second unbind fails here instead of dereferencing the nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvTitlebarBack = null;
        target.mTvTitlebarBack = null;
        target.mTvTitlebarTitle = null;
        target.mEtChangephone2Phone = null;
        target.mTvChangephone2Captcha = null;
        target.mViewLine = null;
        target.mEtChangephone2Captcha = null;
        target.mEtChangephone2Pwd2 = null;
        target.mIvChangephone2Pwd2 = null;
        target.mTvChangephone2Textview = null;
        target.mBtnChangephone2Done = null;

        // Removing each listener releases the anonymous listener that captures target, so the
        // views stop keeping the activity reachable.
        view2131755845.setOnClickListener(null);
        view2131755845 = null;
        view2131755364.setOnClickListener(null);
        view2131755364 = null;
        view2131755367.setOnClickListener(null);
        view2131755367 = null;
        view2131755369.setOnClickListener(null);
        view2131755369 = null;

        // Clearing target last is what makes a repeated unbind hit the check above.
        this.target = null;
    }
}

/*
 * Finds each view of the step-one layout in the source view and stores it in the matching field of
 * the activity. Utils stops the binding when a required view is missing or has the wrong type. The
 * captcha button, the no-code text and the Next button each get a debouncing listener that passes
 * the clicked view to the activity's single onClick. unbind reverses all of this and may run once:
 * it nulls the fields, removes the three listeners and clears target, so a second call throws
 * IllegalStateException.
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

public class ChangePhone1Activity_ViewBinding<T extends ChangePhone1Activity> implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null and checks it first to
     * refuse a second call.
     */
    protected T target;

    /**
     * Only the three views that get click listeners are kept, so that unbind can remove those
     * listeners again.
     */
    private View view2131755359;
    private View view2131755361;
    private View view2131755362;

    @UiThread
    public ChangePhone1Activity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, using the quoted field description, if the id is absent
        // from source or the view is not of the given class.
        target.mEtChangephone1Phone = Utils.findRequiredViewAsType(source, R.id.et_changephone1_phone, "field 'mEtChangephone1Phone'", ClearEditText.class);
        View view;
        // Clickable views are found and cast in two steps because the untyped view is also stored
        // for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_changephone1_captcha, "field 'mTvChangephone1Captcha' and method 'onClick'");
        target.mTvChangephone1Captcha = Utils.castView(view, R.id.tv_changephone1_captcha, "field 'mTvChangephone1Captcha'", Button.class);
        view2131755359= view;
        // The debouncing wrapper drops a repeat click that comes in before the previous one has
        // been handled. It then passes the clicked view on, and onClick picks its branch by the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mEtChangephone1Captcha = Utils.findRequiredViewAsType(source, R.id.et_changephone1_captcha, "field 'mEtChangephone1Captcha'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_changephone1_nocaptcha, "field 'mTvChangephone1Nocaptcha' and method 'onClick'");
        target.mTvChangephone1Nocaptcha = Utils.castView(view, R.id.tv_changephone1_nocaptcha, "field 'mTvChangephone1Nocaptcha'", TextView.class);
        view2131755361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_changephone1_next, "field 'mBtnChangephone1Next' and method 'onClick'");
        target.mBtnChangephone1Next = Utils.castView(view, R.id.btn_changephone1_next, "field 'mBtnChangephone1Next'", Button.class);
        view2131755362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No click listener is set on the toolbar here; its back arrow is wired in
        // ChangePhone1Activity.initView.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEtChangephone1Phone = null;
        target.mTvChangephone1Captcha = null;
        target.mViewLine = null;
        target.mEtChangephone1Captcha = null;
        target.mTvChangephone1Nocaptcha = null;
        target.mBtnChangephone1Next = null;
        target.toolbar = null;

        // Removing the listeners releases the anonymous listeners that capture target, so the
        // views no longer keep the activity reachable.
        view2131755359.setOnClickListener(null);
        view2131755359 = null;
        view2131755361.setOnClickListener(null);
        view2131755361 = null;
        view2131755362.setOnClickListener(null);
        view2131755362 = null;

        // Clearing target last makes any later unbind fail at the null check above.
        this.target = null;
    }
}

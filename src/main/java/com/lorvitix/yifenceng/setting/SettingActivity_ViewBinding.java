/*
 * Connects a SettingActivity's view fields to views found under a root view, and sends clicks from
 * the four setting rows, the exit button and the check-update row to the activity's onClick. The
 * constructor looks each view up by id and type and stores it in the matching field. For each
 * clickable view it also keeps a private reference and sets a debouncing listener. unbind reverses
 * this: it nulls the activity's fields, removes every listener it set and drops the activity. It
 * may run only once; a second call throws IllegalStateException.
 */
package com.lorvitix.yifenceng.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.YiMathToolBar;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; unbind treats null here as a sign that the
     * bindings were already cleared.
     */
    protected T target;
    /**
     * Each of these six fields holds one clickable view only so unbind can remove the listener set
     * on it; view2131755944 is the exit button and view2131755943 the check-update row.
     */
    private View view2131755935;
    private View view2131755937;
    private View view2131755939;
    private View view2131755941;
    private View view2131755944;
    private View view2131755943;

    /**
     * The root view must contain every bound id. A missing id, or a view of the wrong class, makes
     * the ButterKnife lookup throw with the field named in the message.
     */
    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mIvSettingArrowChangephone = Utils.findRequiredViewAsType(source, R.id.iv_setting_arrow_changephone, "field 'mIvSettingArrowChangephone'", ImageView.class);
        // Reused for each clickable view: it is looked up untyped, cast into the field, then kept
        // for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_setting_changephone, "field 'mRlSettingChangephone' and method 'onClick'");
        target.mRlSettingChangephone = Utils.castView(view, R.id.rl_setting_changephone, "field 'mRlSettingChangephone'", RelativeLayout.class);
        view2131755935 = view;
        // The debouncing listener drops a click that follows another too quickly, so one quick
        // double tap cannot act twice. Every clickable view forwards itself to the same onClick,
        // which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvSettingArrowChangepwd = Utils.findRequiredViewAsType(source, R.id.iv_setting_arrow_changepwd, "field 'mIvSettingArrowChangepwd'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_setting_changepwd, "field 'mRlSettingChangepwd' and method 'onClick'");
        target.mRlSettingChangepwd = Utils.castView(view, R.id.rl_setting_changepwd, "field 'mRlSettingChangepwd'", RelativeLayout.class);
        view2131755937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as TextView to match the activity field's declared type, despite its arrow-like
        // name.
        target.mIvSettingArrowClearcache = Utils.findRequiredViewAsType(source, R.id.iv_setting_arrow_clearcache, "field 'mIvSettingArrowClearcache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_setting_clearcache, "field 'mRlSettingClearcache' and method 'onClick'");
        target.mRlSettingClearcache = Utils.castView(view, R.id.rl_setting_clearcache, "field 'mRlSettingClearcache'", RelativeLayout.class);
        view2131755939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvSettingArrowFeedback = Utils.findRequiredViewAsType(source, R.id.iv_setting_arrow_feedback, "field 'mIvSettingArrowFeedback'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_setting_feedback, "field 'mRlSettingFeedback' and method 'onClick'");
        target.mRlSettingFeedback = Utils.castView(view, R.id.rl_setting_feedback, "field 'mRlSettingFeedback'", RelativeLayout.class);
        view2131755941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_setting_exit, "field 'mBtnSettingExit' and method 'onClick'");
        target.mBtnSettingExit = Utils.castView(view, R.id.btn_setting_exit, "field 'mBtnSettingExit'", Button.class);
        view2131755944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The toolbar gets no listener here; the activity sets its back action in initView.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
        view = Utils.findRequiredView(source, R.id.rl_setting_check_update, "field 'rlSettingCheckUpdate' and method 'onClick'");
        target.rlSettingCheckUpdate = Utils.castView(view, R.id.rl_setting_check_update, "field 'rlSettingCheckUpdate'", RelativeLayout.class);
        view2131755943 = view;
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
        // Read into a local first so the null check and all clearing work on the same instance.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, activity code that still reads these fields sees null rather than views of a
        // torn-down layout.
        target.mIvSettingArrowChangephone = null;
        target.mRlSettingChangephone = null;
        target.mIvSettingArrowChangepwd = null;
        target.mRlSettingChangepwd = null;
        target.mIvSettingArrowClearcache = null;
        target.mRlSettingClearcache = null;
        target.mIvSettingArrowFeedback = null;
        target.mRlSettingFeedback = null;
        target.mBtnSettingExit = null;
        target.toolbar = null;
        target.rlSettingCheckUpdate = null;

        // Each listener is removed before its reference is dropped. The listeners capture target,
        // so any view that still held one would keep the activity reachable.
        view2131755935.setOnClickListener(null);
        view2131755935 = null;
        view2131755937.setOnClickListener(null);
        view2131755937 = null;
        view2131755939.setOnClickListener(null);
        view2131755939 = null;
        view2131755941.setOnClickListener(null);
        view2131755941 = null;
        view2131755944.setOnClickListener(null);
        view2131755944 = null;
        view2131755943.setOnClickListener(null);
        view2131755943 = null;

        this.target = null;
    }
}

/*
 * Connects BindAccountActivity's annotated fields and its onClick handler to the views under a
 * given root. The constructor looks up every required view by id, casts it to the field's type and
 * stores it on the target. It also gives the back icon and the four account rows a click listener
 * that forwards to target.onClick. It keeps its own references to those five clickable views so
 * that unbind can detach their listeners; unbind then clears every field it set, and the target
 * itself, and may be called only once.
 */
package com.lorvitix.yifenceng.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;

/**
 * Generic over T, so a subclass of the activity can be bound by the same code. The target is held
 * until unbind.
 */
public class BindAccountActivity_ViewBinding<T extends BindAccountActivity>
implements Unbinder {
/**
 * These clickable views are kept only so that unbind can remove their listeners; the matching
 * fields on target are cleared separately.
 */
private View viewTitlebarBack;
protected T target;
private View viewBindaccountSina;
private View viewBindaccountQq;
private View viewBindaccountWx;
private View viewBindaccountPhone;

/**
 * source is the view tree that is searched. Every lookup is required, so the layout must contain
 * all nineteen ids or construction fails.
 */
@UiThread
public BindAccountActivity_ViewBinding(final T target, View source) {
this.target = target;
// Looked up as a plain View first because it is both stored in a field and given a listener. The
// description names both uses so that the error for a missing view reports each one.
View view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "field 'mIvTitlebarBack' and method 'onClick'");
target.mIvTitlebarBack = Utils.castView(view, R.id.iv_titlebar_back, "field 'mIvTitlebarBack'", ImageView.class);
this.viewTitlebarBack = view;
// DebouncingOnClickListener drops a second click that arrives before the first has been handled,
// so a quick double tap reaches onClick once.
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View view) {
target.onClick(view);
}
});
target.mTvTitlebarBack = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_back, "field 'mTvTitlebarBack'", TextView.class);
target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
target.mIvBindaccountSina = Utils.findRequiredViewAsType(source, R.id.iv_bindaccount_sina, "field 'mIvBindaccountSina'", ImageView.class);
target.mIvBindAccountSina = Utils.findRequiredViewAsType(source, R.id.iv_bind_account_sina, "field 'mIvBindAccountSina'", ImageView.class);
target.mTvBindAccountSina = Utils.findRequiredViewAsType(source, R.id.tv_bind_account_sina, "field 'mTvBindAccountSina'", TextView.class);
// The same view variable is reused for each row: the view is looked up, cast, remembered in its
// own field and then given the listener.
view = Utils.findRequiredView(source, R.id.rl_bindaccount_sina, "field 'mRlBindaccountSina' and method 'onClick'");
target.mRlBindaccountSina = Utils.castView(view, R.id.rl_bindaccount_sina, "field 'mRlBindaccountSina'", RelativeLayout.class);
this.viewBindaccountSina = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View view) {
target.onClick(view);
}
});
target.mIvBindaccountQq = Utils.findRequiredViewAsType(source, R.id.iv_bindaccount_qq, "field 'mIvBindaccountQq'", ImageView.class);
target.mIvBindAccountQq = Utils.findRequiredViewAsType(source, R.id.iv_bind_account_qq, "field 'mIvBindAccountQq'", ImageView.class);
target.mTvBindAccountQq = Utils.findRequiredViewAsType(source, R.id.tv_bind_account_qq, "field 'mTvBindAccountQq'", TextView.class);
view = Utils.findRequiredView(source, R.id.rl_bindaccount_qq, "field 'mRlBindaccountQq' and method 'onClick'");
target.mRlBindaccountQq = Utils.castView(view, R.id.rl_bindaccount_qq, "field 'mRlBindaccountQq'", RelativeLayout.class);
this.viewBindaccountQq = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View view) {
target.onClick(view);
}
});
target.mIvBindaccountWx = Utils.findRequiredViewAsType(source, R.id.iv_bindaccount_wx, "field 'mIvBindaccountWx'", ImageView.class);
target.mIvBindAccountWx = Utils.findRequiredViewAsType(source, R.id.iv_bind_account_wx, "field 'mIvBindAccountWx'", ImageView.class);
target.mTvBindAccountWx = Utils.findRequiredViewAsType(source, R.id.tv_bind_account_wx, "field 'mTvBindAccountWx'", TextView.class);
view = Utils.findRequiredView(source, R.id.rl_bindaccount_wx, "field 'mRlBindaccountWx' and method 'onClick'");
target.mRlBindaccountWx = Utils.castView(view, R.id.rl_bindaccount_wx, "field 'mRlBindaccountWx'", RelativeLayout.class);
this.viewBindaccountWx = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View view) {
target.onClick(view);
}
});
target.mIvBindaccountPhone = Utils.findRequiredViewAsType(source, R.id.iv_bindaccount_phone, "field 'mIvBindaccountPhone'", ImageView.class);
target.mIvBindAccountPhone = Utils.findRequiredViewAsType(source, R.id.iv_bind_account_phone, "field 'mIvBindAccountPhone'", ImageView.class);
target.mTvBindAccountPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_account_phone, "field 'mTvBindAccountPhone'", TextView.class);
view = Utils.findRequiredView(source, R.id.rl_bindaccount_phone, "field 'mRlBindaccountPhone' and method 'onClick'");
target.mRlBindaccountPhone = Utils.castView(view, R.id.rl_bindaccount_phone, "field 'mRlBindaccountPhone'", RelativeLayout.class);
this.viewBindaccountPhone = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View view) {
target.onClick(view);
}
});
}

@Override
@CallSuper
public void unbind() {
T target = this.target;
// A second unbind finds target null and throws, because the first call cleared it at the end.
if (target == null) {
throw new IllegalStateException("Bindings already cleared.");
}
target.mIvTitlebarBack = null;
target.mTvTitlebarBack = null;
target.mTvTitlebarTitle = null;
target.mIvBindaccountSina = null;
target.mIvBindAccountSina = null;
target.mTvBindAccountSina = null;
target.mRlBindaccountSina = null;
target.mIvBindaccountQq = null;
target.mIvBindAccountQq = null;
target.mTvBindAccountQq = null;
target.mRlBindaccountQq = null;
target.mIvBindaccountWx = null;
target.mIvBindAccountWx = null;
target.mTvBindAccountWx = null;
target.mRlBindaccountWx = null;
target.mIvBindaccountPhone = null;
target.mIvBindAccountPhone = null;
target.mTvBindAccountPhone = null;
target.mRlBindaccountPhone = null;
// Listeners are removed before the references are dropped, so the views stop forwarding clicks to
// the activity.
this.viewTitlebarBack.setOnClickListener(null);
this.viewTitlebarBack = null;
this.viewBindaccountSina.setOnClickListener(null);
this.viewBindaccountSina = null;
this.viewBindaccountQq.setOnClickListener(null);
this.viewBindaccountQq = null;
this.viewBindaccountWx.setOnClickListener(null);
this.viewBindaccountWx = null;
this.viewBindaccountPhone.setOnClickListener(null);
this.viewBindaccountPhone = null;
// Clearing target last marks the binding as released, which the null check at the top relies on.
this.target = null;
}
}

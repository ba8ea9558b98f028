/*
 * Copies views from a source hierarchy into the fields of a CommitVedioActivity and sends clicks
 * on three of them to the activity's onClick through ButterKnife debouncing listeners. The
 * constructor does all binding in one pass. unbind undoes it by clearing every bound field,
 * detaching the three listeners and dropping the target. A second unbind call throws, because the
 * target is null by then.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.YiMathToolBar;

public class CommitVedioActivity_ViewBinding<T extends CommitVedioActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind reads null here as "already unbound".
   */
  protected T target;

  /**
   * This and the two view fields below exist only so unbind can detach the click listeners it set.
   */
  private View ivPointingView;

  private View ivVedioShowView;

  private View llSetJurisdictionView;

  @UiThread
  public CommitVedioActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    target.etVedioName = Utils.findRequiredViewAsType(source, R.id.et_vedio_name, "field 'etVedioName'", EditText.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.tvVideoLength = Utils.findRequiredViewAsType(source, R.id.tv_video_length, "field 'tvVideoLength'", TextView.class);
    target.showWorldLength = Utils.findRequiredViewAsType(source, R.id.show_world_length, "field 'showWorldLength'", TextView.class);
    target.tvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    // Looked up as a plain View first so the same instance can be cast into the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_pointing, "field 'ivPointing' and method 'onClick'");
    target.ivPointing = Utils.castView(view, R.id.iv_pointing, "field 'ivPointing'", ImageView.class);
    ivPointingView = view;
    // Filters rapid repeated clicks before calling onClick with the clicked view, so one handler
    // serves all three views and must tell them apart by view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vedio_show, "field 'ivVedioShow' and method 'onClick'");
    target.ivVedioShow = Utils.castView(view, R.id.iv_vedio_show, "field 'ivVedioShow'", ImageView.class);
    ivVedioShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click listener, so no view reference is kept for unbind.
    target.ivVedioShowZhan = Utils.findRequiredViewAsType(source, R.id.iv_vedio_show_zhan, "field 'ivVedioShowZhan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_jurisdiction, "field 'llSetJurisdiction' and method 'onClick'");
    target.llSetJurisdiction = Utils.castView(view, R.id.ll_set_jurisdiction, "field 'llSetJurisdiction'", RelativeLayout.class);
    llSetJurisdictionView = view;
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
    // Guards against a second unbind, since the target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.etVedioName = null;
    target.tvSetting = null;
    target.tvVideoLength = null;
    target.showWorldLength = null;
    target.tvEnsure = null;
    target.ivPointing = null;
    target.ivVedioShow = null;
    target.ivVedioShowZhan = null;
    target.llSetJurisdiction = null;

    // The anonymous listeners capture the target, so removing them stops the views from keeping
    // the activity reachable.
    ivPointingView.setOnClickListener(null);
    ivPointingView = null;
    ivVedioShowView.setOnClickListener(null);
    ivVedioShowView = null;
    llSetJurisdictionView.setOnClickListener(null);
    llSetJurisdictionView = null;

    // Cleared last, which arms the guard above.
    this.target = null;
  }
}

/*
 * Connects an OrderHomeworkActivity to its layout: the constructor looks up each required view
 * inside source, casts it and stores it in the matching target field. Seven of those views also
 * get a click listener that forwards to target.onClick, and each is remembered in a view field so
 * unbind can detach it later. unbind clears the target's fields, removes the listeners and drops
 * the target. A second call to unbind throws IllegalStateException.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;

public class OrderHomeworkActivity_ViewBinding<T extends OrderHomeworkActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Each view field keeps one clickable view so unbind can remove its listener; display-only views
   * are not stored here.
   */
  private View view2131755280;

  private View view2131755757;

  private View view2131755763;

  private View view2131755766;

  private View view2131755769;

  private View view2131755774;

  private View view2131755775;

  /**
   * Must be called on the main thread; a missing view or a view of another type makes the Utils
   * lookups throw, and the quoted description names the field.
   */
  @UiThread
  public OrderHomeworkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used here, instead of findRequiredViewAsType, because the
    // untyped view is also kept and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131755280 = view;
    // The debouncing listener suppresses rapid repeat clicks. All seven listeners call the same
    // target.onClick, which must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are assigned directly, with no listener and no stored reference.
    target.tvJobname = Utils.findRequiredViewAsType(source, R.id.tv_jobname, "field 'tvJobname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jobname, "field 'llJobname' and method 'onClick'");
    target.llJobname = Utils.castView(view, R.id.ll_jobname, "field 'llJobname'", LinearLayout.class);
    view2131755757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddHour = Utils.findRequiredViewAsType(source, R.id.et_add_hour, "field 'etAddHour'", EditText.class);
    target.etAddMinute = Utils.findRequiredViewAsType(source, R.id.et_add_minute, "field 'etAddMinute'", EditText.class);
    target.llSuggestTime = Utils.findRequiredViewAsType(source, R.id.ll_suggest_time, "field 'llSuggestTime'", LinearLayout.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.tvReleasetime = Utils.findRequiredViewAsType(source, R.id.tv_releasetime, "field 'tvReleasetime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_release, "field 'llRelease' and method 'onClick'");
    target.llRelease = Utils.castView(view, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
    view2131755763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tvCloseTime'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_close_time, "field 'llCloseTime' and method 'onClick'");
    target.llCloseTime = Utils.castView(view, R.id.ll_close_time, "field 'llCloseTime'", LinearLayout.class);
    view2131755766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPostClass = Utils.findRequiredViewAsType(source, R.id.tv_post_class, "field 'tvPostClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_post_class, "field 'llPostClass' and method 'onClick'");
    target.llPostClass = Utils.castView(view, R.id.ll_post_class, "field 'llPostClass'", LinearLayout.class);
    view2131755769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chbAllow = Utils.findRequiredViewAsType(source, R.id.chb_allow, "field 'chbAllow'", CheckBox.class);
    target.tvAllquestion = Utils.findRequiredViewAsType(source, R.id.tv_allquestion, "field 'tvAllquestion'", TextView.class);
    target.lvQuestion = Utils.findRequiredViewAsType(source, R.id.lv_question, "field 'lvQuestion'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_job, "field 'btnDeleteJob' and method 'onClick'");
    target.btnDeleteJob = Utils.castView(view, R.id.btn_delete_job, "field 'btnDeleteJob'", Button.class);
    view2131755774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release_job, "field 'btnReleaseJob' and method 'onClick'");
    target.btnReleaseJob = Utils.castView(view, R.id.btn_release_job, "field 'btnReleaseJob'", Button.class);
    view2131755775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super so these fields and listeners are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be cleared through it while this.target itself is nulled
    // at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any use of these activity fields throws NullPointerException.
    target.ivBack = null;
    target.tvJobname = null;
    target.llJobname = null;
    target.etAddHour = null;
    target.etAddMinute = null;
    target.llSuggestTime = null;
    target.tvRelease = null;
    target.tvReleasetime = null;
    target.llRelease = null;
    target.tvCloseTime = null;
    target.tvClose = null;
    target.llCloseTime = null;
    target.tvPostClass = null;
    target.llPostClass = null;
    target.chbAllow = null;
    target.tvAllquestion = null;
    target.lvQuestion = null;
    target.btnDeleteJob = null;
    target.btnReleaseJob = null;

    // Removing each listener breaks the link from the view to the anonymous listener that captures
    // target; the stored view is then dropped.
    view2131755280.setOnClickListener(null);
    view2131755280 = null;
    view2131755757.setOnClickListener(null);
    view2131755757 = null;
    view2131755763.setOnClickListener(null);
    view2131755763 = null;
    view2131755766.setOnClickListener(null);
    view2131755766 = null;
    view2131755769.setOnClickListener(null);
    view2131755769 = null;
    view2131755774.setOnClickListener(null);
    view2131755774 = null;
    view2131755775.setOnClickListener(null);
    view2131755775 = null;

    // Marks the binding as cleared, so a later unbind fails the null check above.
    this.target = null;
  }
}

/*
 * Connects SelectIdenty to its layout. The constructor finds thirteen views under source,
 * type-checks them and assigns them to the activity's fields. It attaches debounced click
 * listeners to the back image and the right title text, and both forward to
 * SelectIdenty.onClick(View). Those two views are also kept privately so unbind() can detach the
 * listeners. unbind() reverses the constructor, clearing every field, removing both listeners and
 * dropping the target, and it throws if called again.
 */
package com.lorvitix.yifenceng.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;

public class SelectIdenty_ViewBinding<T extends SelectIdenty> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind(); unbind() reads null as a repeated call.
   */
  protected T target;

  /**
   * Holds the back image so its listener can be removed in unbind().
   */
  private View view2131755845;

  /**
   * Holds the right title text, the control that opens the next screen, for the same reason.
   */
  private View view2131755849;

  @UiThread
  public SelectIdenty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id throws with the quoted description, so the layout and the annotated fields must
    // stay in step.
    view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "field 'mIvTitlebarBack' and method 'onClick'");
    target.mIvTitlebarBack = Utils.castView(view, R.id.iv_titlebar_back, "field 'mIvTitlebarBack'", ImageView.class);
    view2131755845 = view;
    // The listener captures target, so unbind() must remove it before the activity can be released
    // through this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike on the register screen, the back text here gets no click handler, matching the ids in
    // SelectIdenty's @OnClick.
    target.mTvTitlebarBack = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_back, "field 'mTvTitlebarBack'", TextView.class);
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titlebar_right, "field 'mTvTitlebarRight' and method 'onClick'");
    target.mTvTitlebarRight = Utils.castView(view, R.id.tv_titlebar_right, "field 'mTvTitlebarRight'", TextView.class);
    view2131755849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.iv_titlebar_right, "field 'mIvTitlebarRight'", ImageView.class);
    target.mIvIdentySelectStudent = Utils.findRequiredViewAsType(source, R.id.iv_identy_select_student, "field 'mIvIdentySelectStudent'", ImageView.class);
    target.mTvIdentySelectStudent = Utils.findRequiredViewAsType(source, R.id.tv_identy_select_student, "field 'mTvIdentySelectStudent'", TextView.class);
    // The checkboxes get only a field here; their change listeners are set in
    // SelectIdenty.initListener.
    target.mCbIdentySelectStudent = Utils.findRequiredViewAsType(source, R.id.cb_identy_select_student, "field 'mCbIdentySelectStudent'", CheckBox.class);
    target.mLlIdentySelectStudent = Utils.findRequiredViewAsType(source, R.id.ll_identy_select_student, "field 'mLlIdentySelectStudent'", LinearLayout.class);
    target.mIvIdentySelectTeacher = Utils.findRequiredViewAsType(source, R.id.iv_identy_select_teacher, "field 'mIvIdentySelectTeacher'", ImageView.class);
    target.mTvIdentySelectTeacher = Utils.findRequiredViewAsType(source, R.id.tv_identy_select_teacher, "field 'mTvIdentySelectTeacher'", TextView.class);
    target.mCbIdentySelectTeacher = Utils.findRequiredViewAsType(source, R.id.cb_identy_select_teacher, "field 'mCbIdentySelectTeacher'", CheckBox.class);
    target.mLlIdentySelectTeacher = Utils.findRequiredViewAsType(source, R.id.ll_identy_select_teacher, "field 'mLlIdentySelectTeacher'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvTitlebarBack = null;
    target.mTvTitlebarBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvTitlebarRight = null;
    target.mIvTitlebarRight = null;
    target.mIvIdentySelectStudent = null;
    target.mTvIdentySelectStudent = null;
    target.mCbIdentySelectStudent = null;
    target.mLlIdentySelectStudent = null;
    target.mIvIdentySelectTeacher = null;
    target.mTvIdentySelectTeacher = null;
    target.mCbIdentySelectTeacher = null;
    target.mLlIdentySelectTeacher = null;

    // The private fields are the only handles left on these two views once the target fields are
    // nulled, so the listeners are removed through them.
    view2131755845.setOnClickListener(null);
    view2131755845 = null;
    view2131755849.setOnClickListener(null);
    view2131755849 = null;

    // Cleared last, which arms the guard for any later call.
    this.target = null;
  }
}

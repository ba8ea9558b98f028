/*
 * Looks up seven required views in the source view and assigns them to DoTextActivity's count,
 * teacher-info, toolbar and YiMathView fields. No click listeners are attached here. unbind nulls
 * those same fields and drops the target, and it throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.lorvitix.yifenceng.hottopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;

public class DoTextActivity_ViewBinding<T extends DoTextActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DoTextActivity_ViewBinding(T target, View source) {
    // The target is kept so unbind can reach the same fields later; a null target marks the
    // bindings as released.
    this.target = target;

    target.homeworkCount = Utils.findRequiredViewAsType(source, R.id.homework_count, "field 'homeworkCount'", TextView.class);
    target.civHomeworkCavatar = Utils.findRequiredViewAsType(source, R.id.civ_homework_cavatar, "field 'civHomeworkCavatar'", CircleImageView.class);
    target.tvScoolName = Utils.findRequiredViewAsType(source, R.id.tv_scool_name, "field 'tvScoolName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.linTeacher = Utils.findRequiredViewAsType(source, R.id.lin_teacher, "field 'linTeacher'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    target.yimathView = Utils.findRequiredViewAsType(source, R.id.yimath_view, "field 'yimathView'", YiMathView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeworkCount = null;
    target.civHomeworkCavatar = null;
    target.tvScoolName = null;
    target.tvTeacherName = null;
    target.linTeacher = null;
    target.toolbar = null;
    target.yimathView = null;

    // Nulling the target last makes any second unbind call hit the check above.
    this.target = null;
  }
}

/*
 * Binds a student-row holder's avatar, name and level-icon fields to the views with matching ids
 * under the row view, and clears them again on unbind. The constructor looks up each required view
 * and casts it to the field's type; unbind nulls those fields and then the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.CircleImageView;

public class AnalyzeStudentManageActivity$StudentManageAdapter$MyViewHolder_ViewBinding<T extends AnalyzeStudentManageActivity.StudentManageAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AnalyzeStudentManageActivity$StudentManageAdapter$MyViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view has another
    // type, and puts the quoted field name in that error.
    target.mCivListItemStudentManageAvatar = Utils.findRequiredViewAsType(source, R.id.civ_list_item_student_manage_avatar, "field 'mCivListItemStudentManageAvatar'", CircleImageView.class);
    target.mTvListItemStudentManageName = Utils.findRequiredViewAsType(source, R.id.tv_list_item_student_manage_name, "field 'mTvListItemStudentManageName'", TextView.class);
    target.mIvListItemStudentManageCount = Utils.findRequiredViewAsType(source, R.id.iv_list_item_student_manage_count, "field 'mIvListItemStudentManageCount'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCivListItemStudentManageAvatar = null;
    target.mTvListItemStudentManageName = null;
    target.mIvListItemStudentManageCount = null;

    this.target = null;
  }
}

/*
 * Binds the three row views of a student list item to a MyViewHolder and later releases them. The
 * constructor looks up each view by id inside the row and casts it to the field's type. unbind
 * nulls those fields and the held target, so it must follow the constructor and may run only once.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.CircleImageView;

public class StudentManageActivity$StudentManageAdapter$MyViewHolder_ViewBinding<T extends StudentManageActivity.StudentManageAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public StudentManageActivity$StudentManageAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field when the id is absent from the inflated
        // row or the view has another type, so the layout and the field types must agree.
        target.mCivListItemStudentManageAvatar = Utils.findRequiredViewAsType(source, R.id.civ_list_item_student_manage_avatar, "field 'mCivListItemStudentManageAvatar'", CircleImageView.class);
        target.mTvListItemStudentManageName = Utils.findRequiredViewAsType(source, R.id.tv_list_item_student_manage_name, "field 'mTvListItemStudentManageName'", TextView.class);
        target.mIvListItemStudentManageCount = Utils.findRequiredViewAsType(source, R.id.iv_list_item_student_manage_count, "field 'mIvListItemStudentManageCount'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mCivListItemStudentManageAvatar = null;
            target.mTvListItemStudentManageName = null;
            target.mIvListItemStudentManageCount = null;
            this.target = null;
        }
    }
}

/*
 * Connects MyViewHolder's avatar and name fields to the views in one row. The constructor looks up
 * each id in the source view and stores the typed result on the holder. unbind clears both fields
 * and its own target. findRequiredViewAsType throws if an id is missing or the view has another
 * type. A second unbind throws IllegalStateException, because target is already null.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.CircleImageView;

public class ScanStudentActivity$StudentManageAdapter$MyViewHolder_ViewBinding<T extends ScanStudentActivity.StudentManageAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ScanStudentActivity$StudentManageAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.mCivListItemStudentManageAvatar = Utils.findRequiredViewAsType(source, R.id.civ_list_item_student_manage_avatar, "field 'mCivListItemStudentManageAvatar'", CircleImageView.class);
        target.mTvListItemStudentManageName = Utils.findRequiredViewAsType(source, R.id.tv_list_item_student_manage_name, "field 'mTvListItemStudentManageName'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mCivListItemStudentManageAvatar = null;
        target.mTvListItemStudentManageName = null;
        this.target = null;
    }
}

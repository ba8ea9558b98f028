/*
 * Binds the four views that ScanStudentActivity declares with @BindView. Each is looked up by id
 * in the source view and its typed result assigned to the activity's field. A lookup throws if its
 * id is absent or the view has another type, naming the field in the message. unbind nulls the
 * same four fields and the stored target, so it works once; calling it again throws
 * IllegalStateException.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.YiMathToolBar;

public class ScanStudentActivity_ViewBinding<T extends ScanStudentActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ScanStudentActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mIvStudentManageCount = Utils.findRequiredViewAsType(source, R.id.iv_student_manage_count, "field 'mIvStudentManageCount'", ImageView.class);
        target.mTvStudentManageCount = Utils.findRequiredViewAsType(source, R.id.tv_student_manage_count, "field 'mTvStudentManageCount'", TextView.class);
        target.mRvStudentManage = Utils.findRequiredViewAsType(source, R.id.rv_student_manage, "field 'mRvStudentManage'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mIvStudentManageCount = null;
        target.mTvStudentManageCount = null;
        target.mRvStudentManage = null;
        target.toolbar = null;
        this.target = null;
    }
}

/*
 * Binds StudentClassActivity's annotated fields to the views found by id in source. Clicks on the
 * teacher row, the class row and the chat button are routed to the activity's onClick through
 * debouncing listeners. References to those three clickable views are kept so unbind can detach
 * their listeners. unbind nulls every bound field and may run only once, because a second call
 * throws.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.YiMathToolBar;

public class StudentClassActivity_ViewBinding<T extends StudentClassActivity> implements Unbinder {
    /**
     * This is the activity whose fields are filled. It becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    protected T target;
    /**
     * These three references are held only so unbind can remove the click listeners set below.
     */
    private View rlMyClassStudentTeacherView;
    private View rlMyClassStudentClassView;
    private View btnChatView;

    @UiThread
    public StudentClassActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The lookup fails with an error if the id is missing from source or the view has the
        // wrong type. The quoted text names the field in that error.
        target.mCivStudentClassAvatar = Utils.findRequiredViewAsType(source, R.id.civ_student_class_avatar, "field 'mCivStudentClassAvatar'", CircleImageView.class);
        target.mTvStudentClassNum = Utils.findRequiredViewAsType(source, R.id.tv_student_class_num, "field 'mTvStudentClassNum'", TextView.class);
        target.mTvStudentClassSchool = Utils.findRequiredViewAsType(source, R.id.tv_student_class_school, "field 'mTvStudentClassSchool'", TextView.class);
        target.mTvStudentClassSubject = Utils.findRequiredViewAsType(source, R.id.tv_student_class_subject, "field 'mTvStudentClassSubject'", TextView.class);
        target.mTvMyClassStudentTeacher = Utils.findRequiredViewAsType(source, R.id.tv_my_class_student_teacher, "field 'mTvMyClassStudentTeacher'", TextView.class);
        target.mTvMyClassStudentCount = Utils.findRequiredViewAsType(source, R.id.tv_my_class_student_class, "field 'mTvMyClassStudentCount'", TextView.class);
        // One lookup serves both the field and the click listener. The view is found first, then
        // cast separately so the same reference can also be stored for unbind.
        View view = Utils.findRequiredView(source, R.id.rl_my_class_student_teacher, "field 'mRlMyClassStudentTeacher' and method 'onClick'");
        target.mRlMyClassStudentTeacher = Utils.castView(view, R.id.rl_my_class_student_teacher, "field 'mRlMyClassStudentTeacher'", RelativeLayout.class);
        rlMyClassStudentTeacherView = view;
        // The listener filters rapid repeated clicks before forwarding the view to the activity's
        // single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_class_student_class, "field 'mRlMyClassStudentClass' and method 'onClick'");
        target.mRlMyClassStudentClass = Utils.castView(view, R.id.rl_my_class_student_class, "field 'mRlMyClassStudentClass'", RelativeLayout.class);
        rlMyClassStudentClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onClick'");
        target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", Button.class);
        btnChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The toolbar gets no listener here because the activity attaches its own in initTitle.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // An unbind after a previous one finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCivStudentClassAvatar = null;
        target.mTvStudentClassNum = null;
        target.mTvStudentClassSchool = null;
        target.mTvStudentClassSubject = null;
        target.mTvMyClassStudentTeacher = null;
        target.mTvMyClassStudentCount = null;
        target.mRlMyClassStudentTeacher = null;
        target.mRlMyClassStudentClass = null;
        target.btnChat = null;
        target.toolbar = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the target activity.
        rlMyClassStudentTeacherView.setOnClickListener(null);
        rlMyClassStudentTeacherView = null;
        rlMyClassStudentClassView.setOnClickListener(null);
        rlMyClassStudentClassView = null;
        btnChatView.setOnClickListener(null);
        btnChatView = null;

        // The target is cleared last, so a later unbind call hits the check above.
        this.target = null;
    }
}

/*
 * Connects MyClassStudentActivity's annotated fields to views found under a source view and routes
 * clicks on four of them into the activity's onClick. The constructor looks up each view by id and
 * fails if one is absent or of the wrong type. It also keeps the four clickable views in fields so
 * unbind can detach their listeners. unbind clears every field it set on the target, removes those
 * listeners and drops the target, so a second call throws.
 */
package com.lorvitix.yifenceng.setting.manage;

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
import com.lorvitix.yifenceng.view.CircleImageView;

public class MyClassStudentActivity_ViewBinding<T extends MyClassStudentActivity> implements Unbinder {
    /**
     * Becomes null once unbind has run, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Each of these four fields holds one clickable view, kept only so unbind can remove its
     * listener.
     */
    private View view2131755845;
    private View view2131755745;
    private View view2131755746;
    private View view2131755748;

    @UiThread
    public MyClassStudentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description when the id is absent from source,
        // so a layout missing any of these views fails at bind time.
        view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "field 'mIvTitlebarBack' and method 'onClick'");
        // castView checks that the found view is an ImageView and names the field in its error if
        // not.
        target.mIvTitlebarBack = Utils.castView(view, R.id.iv_titlebar_back, "field 'mIvTitlebarBack'", ImageView.class);
        view2131755845 = view;
        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in a single call.
        target.mTvTitlebarBack = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_back, "field 'mTvTitlebarBack'", TextView.class);
        target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
        target.mCivStudentClassAvatar = Utils.findRequiredViewAsType(source, R.id.civ_student_class_avatar, "field 'mCivStudentClassAvatar'", CircleImageView.class);
        target.mTvStudentClassNum = Utils.findRequiredViewAsType(source, R.id.tv_student_class_num, "field 'mTvStudentClassNum'", TextView.class);
        target.mTvStudentClassSchool = Utils.findRequiredViewAsType(source, R.id.tv_student_class_school, "field 'mTvStudentClassSchool'", TextView.class);
        target.mTvStudentClassSubject = Utils.findRequiredViewAsType(source, R.id.tv_student_class_subject, "field 'mTvStudentClassSubject'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_student_class_chat, "field 'mTvStudentClassChat' and method 'onClick'");
        target.mTvStudentClassChat = Utils.castView(view, R.id.tv_student_class_chat, "field 'mTvStudentClassChat'", TextView.class);
        view2131755745 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvMyClassStudentTeacher = Utils.findRequiredViewAsType(source, R.id.tv_my_class_student_teacher, "field 'mTvMyClassStudentTeacher'", TextView.class);
        // The student count field is bound to the text view whose id belongs to the class row.
        target.mTvMyClassStudentCount = Utils.findRequiredViewAsType(source, R.id.tv_my_class_student_class, "field 'mTvMyClassStudentCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_class_student_teacher, "field 'mRlMyClassStudentTeacher' and method 'onClick'");
        target.mRlMyClassStudentTeacher = Utils.castView(view, R.id.rl_my_class_student_teacher, "field 'mRlMyClassStudentTeacher'", RelativeLayout.class);
        view2131755746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_class_student_class, "field 'mRlMyClassStudentClass' and method 'onClick'");
        target.mRlMyClassStudentClass = Utils.castView(view, R.id.rl_my_class_student_class, "field 'mRlMyClassStudentClass'", RelativeLayout.class);
        view2131755748 = view;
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
        // unbind cannot be called twice, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvTitlebarBack = null;
        target.mTvTitlebarBack = null;
        target.mTvTitlebarTitle = null;
        target.mCivStudentClassAvatar = null;
        target.mTvStudentClassNum = null;
        target.mTvStudentClassSchool = null;
        target.mTvStudentClassSubject = null;
        target.mTvStudentClassChat = null;
        target.mTvMyClassStudentTeacher = null;
        target.mTvMyClassStudentCount = null;
        target.mRlMyClassStudentTeacher = null;
        target.mRlMyClassStudentClass = null;

        // Removing the listeners stops the kept views from calling into the activity after unbind.
        view2131755845.setOnClickListener(null);
        view2131755845 = null;
        view2131755745.setOnClickListener(null);
        view2131755745 = null;
        view2131755746.setOnClickListener(null);
        view2131755746 = null;
        view2131755748.setOnClickListener(null);
        view2131755748 = null;

        this.target = null;
    }
}

/*
 * Connects SetJurisdictionActivity's annotated fields to the views of a layout and sends clicks on
 * its three rows to its onClick. The constructor finds each view by id in source and fails if the
 * view is missing or has the wrong type. It keeps the three clickable views so that unbind can
 * later detach their listeners. unbind clears every field it set, and the target, and may be
 * called only once.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.YiMathToolBar;

public class SetJurisdictionActivity_ViewBinding<T extends SetJurisdictionActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings have already been cleared.
     */
    protected T target;
    /**
     * The clickable row views are kept only so that unbind can remove their listeners.
     */
    private View view2131755927;
    private View view2131755930;
    private View view2131755933;

    @UiThread
    public SetJurisdictionActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
        target.tvAllNet = Utils.findRequiredViewAsType(source, R.id.tv_all_net, "field 'tvAllNet'", TextView.class);
        target.ivAllNet = Utils.findRequiredViewAsType(source, R.id.iv_all_net, "field 'ivAllNet'", ImageView.class);
        // Looked up without a type first, so the same view can be cast into the field and also
        // given the click listener.
        View view = Utils.findRequiredView(source, R.id.ll_all_net, "field 'llAllNet' and method 'onClick'");
        target.llAllNet = Utils.castView(view, R.id.ll_all_net, "field 'llAllNet'", LinearLayout.class);
        this.view2131755927 = view;
        // The debouncing listener ignores repeated clicks in quick succession and passes the view
        // to target.onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        target.ivSchool = Utils.findRequiredViewAsType(source, R.id.iv_school, "field 'ivSchool'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'onClick'");
        target.llSchool = Utils.castView(view2, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
        this.view2131755930 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvStudent = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tvStudent'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_students, "field 'llStudents' and method 'onClick'");
        target.llStudents = Utils.castView(view3, R.id.ll_students, "field 'llStudents'", LinearLayout.class);
        this.view2131755933 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A second unbind throws instead of doing nothing, because the stored views are already
        // null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.toolbar = null;
        t.tvAllNet = null;
        t.ivAllNet = null;
        t.llAllNet = null;
        t.tvSchool = null;
        t.ivSchool = null;
        t.llSchool = null;
        t.tvStudent = null;
        t.llStudents = null;
        // Removing the listeners drops the anonymous classes' hold on target, so the views no
        // longer keep the activity reachable.
        this.view2131755927.setOnClickListener(null);
        this.view2131755927 = null;
        this.view2131755930.setOnClickListener(null);
        this.view2131755930 = null;
        this.view2131755933.setOnClickListener(null);
        this.view2131755933 = null;
        this.target = null;
    }
}

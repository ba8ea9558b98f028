/*
 * Binds views from an inflated layout onto the fields of a SubjectiveMarkedDetailActivity and
 * routes clicks on four of them to that activity's onClick. The constructor looks each view up by
 * resource id in the given source view and assigns it to the matching target field. The four
 * clickable views are also kept in this object's own fields so their listeners can be removed
 * later. unbind reverses all of this and may run only once per binding, since it clears the stored
 * target.
 */
package com.lorvitix.yifenceng.teacher.markhomework.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.YiMathToolBar;

public class SubjectiveMarkedDetailActivity_ViewBinding<T extends SubjectiveMarkedDetailActivity> implements Unbinder {
    protected T target;
    /**
     * These four fields keep only the views that got a click listener, so unbind can detach
     * exactly those listeners without going back through the target.
     */
    private View rlRightView;
    private View rlRightHalfView;
    private View rlErrorView;
    private View tvMarkView;

    @UiThread
    public SubjectiveMarkedDetailActivity_ViewBinding(T target, View source) {
        // The stored target doubles as the bound/unbound flag that unbind checks.
        this.target = target;

        // A required lookup fails with an exception naming the field if the id is absent from
        // source or the view has another type, so the layout must contain every id used here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
        target.tvMarkNum = Utils.findRequiredViewAsType(source, R.id.tv_mark_num, "field 'tvMarkNum'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvMarkedNum = Utils.findRequiredViewAsType(source, R.id.tv_marked_num, "field 'tvMarkedNum'", TextView.class);
        target.tvRightNum = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'tvRightNum'", TextView.class);
        // Lookup and cast are split here because the untyped view is needed twice, for the target
        // field and for attaching the click listener.
        View rlRight = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
        target.rlRight = Utils.castView(rlRight, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        rlRightView = rlRight;
        // Rapid repeated taps are filtered by the debouncing listener before they reach
        // target.onClick.
        rlRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call the same target.onClick, so that method must tell
                // them apart by the view it receives, for example by its id.
                target.onClick(p0);
            }
        });
        target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
        target.tvRightHalfNum = Utils.findRequiredViewAsType(source, R.id.tv_right_half_num, "field 'tvRightHalfNum'", TextView.class);
        View rlRight_half = Utils.findRequiredView(source, R.id.rl_right_half, "field 'rlRightHalf' and method 'onClick'");
        target.rlRightHalf = Utils.castView(rlRight_half, R.id.rl_right_half, "field 'rlRightHalf'", RelativeLayout.class);
        rlRightHalfView = rlRight_half;
        rlRight_half.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvRightHalf = Utils.findRequiredViewAsType(source, R.id.rv_right_half, "field 'rvRightHalf'", RecyclerView.class);
        target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_error_num, "field 'tvErrorNum'", TextView.class);
        View rlError = Utils.findRequiredView(source, R.id.rl_error, "field 'rlError' and method 'onClick'");
        target.rlError = Utils.castView(rlError, R.id.rl_error, "field 'rlError'", RelativeLayout.class);
        rlErrorView = rlError;
        rlError.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvError = Utils.findRequiredViewAsType(source, R.id.rv_error, "field 'rvError'", RecyclerView.class);
        View tvMark = Utils.findRequiredView(source, R.id.tv_mark, "field 'tvMark' and method 'onClick'");
        target.tvMark = Utils.castView(tvMark, R.id.tv_mark, "field 'tvMark'", TextView.class);
        tvMarkView = tvMark;
        tvMark.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These image views are bound without listeners; note that ivRight comes from the id
        // iv_icon_right.
        target.ivHalf = Utils.findRequiredViewAsType(source, R.id.iv_half, "field 'ivHalf'", ImageView.class);
        target.ivWrong = Utils.findRequiredViewAsType(source, R.id.iv_wrong, "field 'ivWrong'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_icon_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the null check and the field clearing below work on one consistent
        // reference.
        T target = this.target;
        // A second unbind call, or any call after the target was cleared, throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field means the activity no longer holds views from the layout after
        // unbinding.
        target.toolbar = null;
        target.tvMarkNum = null;
        target.recyclerview = null;
        target.tvMarkedNum = null;
        target.tvRightNum = null;
        target.rlRight = null;
        target.rvRight = null;
        target.tvRightHalfNum = null;
        target.rlRightHalf = null;
        target.rvRightHalf = null;
        target.tvErrorNum = null;
        target.rlError = null;
        target.rvError = null;
        target.tvMark = null;
        target.ivHalf = null;
        target.ivWrong = null;
        target.ivRight = null;

        // Each listener is removed before the reference is dropped, because the anonymous listener
        // captures target and would otherwise keep it reachable through the view.
        rlRightView.setOnClickListener(null);
        rlRightView = null;
        rlRightHalfView.setOnClickListener(null);
        rlRightHalfView = null;
        rlErrorView.setOnClickListener(null);
        rlErrorView = null;
        tvMarkView.setOnClickListener(null);
        tvMarkView = null;

        // Clearing target is what makes a later unbind call fail the check above.
        this.target = null;
    }
}

/*
 * Binds ReviewReportActivity's view fields to views found under a source view, and routes clicks
 * on the analyse and continue texts to the activity's onClick. The constructor fills every field
 * from its id. unbind later nulls the same fields, removes both click listeners and drops the
 * target, so unbind can succeed only once after binding. The ButterKnife Utils lookups throw when
 * a required id is missing or the view has the wrong type.
 */
package com.lorvitix.yifenceng.student.studenterrorredo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.circle_progress.CircleProgressView;

public class ReviewReportActivity_ViewBinding<T extends ReviewReportActivity> implements Unbinder {
    /**
     * The activity whose fields are set; it becomes null after unbind, which marks the binding as
     * cleared.
     */
    protected T target;

    /**
     * The two clickable views are kept so unbind can detach their listeners later.
     */
    private View view2131755889;
    private View view2131755890;

    @UiThread
    public ReviewReportActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each description string names the field, so a missing view reports which field failed.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
        target.tvTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_time_range, "field 'tvTimeRange'", TextView.class);
        target.llTimeRange = Utils.findRequiredViewAsType(source, R.id.ll_time_range, "field 'llTimeRange'", LinearLayout.class);
        target.crView = Utils.findRequiredViewAsType(source, R.id.cr_view, "field 'crView'", CircleProgressView.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        target.rlReport = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'rlReport'", LinearLayout.class);
        target.tvTestResultCount = Utils.findRequiredViewAsType(source, R.id.tv_test_result_count, "field 'tvTestResultCount'", TextView.class);
        target.llAnswerCard = Utils.findRequiredViewAsType(source, R.id.ll_answer_card, "field 'llAnswerCard'", LinearLayout.class);
        target.rvAnswerCard = Utils.findRequiredViewAsType(source, R.id.rv_answer_card, "field 'rvAnswerCard'", RecyclerView.class);

        View view;
        // tv_analyse is both a field and a click source, so the view is found once, cast for the
        // field, kept, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_analyse, "field 'tvAnalyse' and method 'onClick'");
        target.tvAnalyse = Utils.castView(view, R.id.tv_analyse, "field 'tvAnalyse'", TextView.class);
        view2131755889 = view;
        // ButterKnife's debouncing listener ignores a repeated tap that comes before the first one
        // has been handled, then passes the clicked view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_continue is wired the same way and reaches the same onClick, which branches on the
        // view id.
        view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onClick'");
        target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
        view2131755890 = view;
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
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvTimeRange = null;
        target.llTimeRange = null;
        target.crView = null;
        target.llProgress = null;
        target.rlReport = null;
        target.tvTestResultCount = null;
        target.llAnswerCard = null;
        target.rvAnswerCard = null;
        target.tvAnalyse = null;
        target.tvContinue = null;

        // The listeners are removed so the views no longer keep the activity reachable through
        // them.
        view2131755889.setOnClickListener(null);
        view2131755889 = null;
        view2131755890.setOnClickListener(null);
        view2131755890 = null;

        // target is cleared last, which lets the null check above detect a repeated unbind.
        this.target = null;
    }
}

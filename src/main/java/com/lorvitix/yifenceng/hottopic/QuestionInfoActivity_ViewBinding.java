/*
 * Connects QuestionInfoActivity's annotated view fields to views found in a given source view, and
 * routes clicks on the collect icon to the activity's onClick. The constructor looks up each id,
 * requiring it to exist with the declared type. It also keeps the collect view so unbind can
 * detach its listener later. unbind clears every field and may run only once.
 */
package com.lorvitix.yifenceng.hottopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.AnalysisView;
import com.lorvitix.yifenceng.view.Knowledges;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;

public class QuestionInfoActivity_ViewBinding<T extends QuestionInfoActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the click listener set in the constructor.
     */
    private View ivCollectView;

    @UiThread
    public QuestionInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Each lookup fails with an exception naming the field when the id is absent or the view
        // has another type, so layout ids and field types must stay in step.
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.ivTier = Utils.findRequiredViewAsType(source, R.id.iv_tier, "field 'ivTier'", ImageView.class);
        target.mvTitle = Utils.findRequiredViewAsType(source, R.id.mv_title, "field 'mvTitle'", DraweeTextView.class);
        target.mvAnalysis = Utils.findRequiredViewAsType(source, R.id.mv_analysis, "field 'mvAnalysis'", AnalysisView.class);
        target.activityQwestionInfo = Utils.findRequiredViewAsType(source, R.id.rel_qwestion_info, "field 'activityQwestionInfo'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
        target.tvAllErrorSize = Utils.findRequiredViewAsType(source, R.id.tv_all_error_size, "field 'tvAllErrorSize'", TextView.class);
        target.tvEasyToChooseUp = Utils.findRequiredViewAsType(source, R.id.tv_easy_to_choose_up, "field 'tvEasyToChooseUp'", TextView.class);
        target.tvClassErrorSize = Utils.findRequiredViewAsType(source, R.id.tv_class_error_size, "field 'tvClassErrorSize'", TextView.class);
        target.tvEasyToChoose = Utils.findRequiredViewAsType(source, R.id.tv_easy_to_choose, "field 'tvEasyToChoose'", TextView.class);
        target.llAllNetErrorSize = Utils.findRequiredViewAsType(source, R.id.ll_all_net_error_size, "field 'llAllNetErrorSize'", LinearLayout.class);
        // The collect view is fetched once and then cast, because the same instance serves both as
        // the field and as the listener's host. The description string names both uses for error
        // messages.
        View view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onClick'");
        target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
        this.ivCollectView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cprv_option = Utils.findRequiredViewAsType(source, R.id.cprv_option, "field 'cprv_option'", ChoiceOptionRecyclerView.class);
        target.viewKnowledge = Utils.findRequiredViewAsType(source, R.id.view_knowledge, "field 'viewKnowledge'", Knowledges.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is set to null at the end of the first one.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.tvNumber = null;
        this.target.tvType = null;
        this.target.ivTier = null;
        this.target.mvTitle = null;
        this.target.mvAnalysis = null;
        this.target.activityQwestionInfo = null;
        this.target.toolbar = null;
        this.target.tvAllErrorSize = null;
        this.target.tvEasyToChooseUp = null;
        this.target.tvClassErrorSize = null;
        this.target.tvEasyToChoose = null;
        this.target.llAllNetErrorSize = null;
        this.target.iv_collect = null;
        this.target.cprv_option = null;
        this.target.viewKnowledge = null;
        // Removing the listener drops the anonymous listener's reference to target. It relies on
        // ivCollectView still being set, so it must come before that field is cleared.
        this.ivCollectView.setOnClickListener(null);
        this.ivCollectView = null;
        this.target = null;
    }
}

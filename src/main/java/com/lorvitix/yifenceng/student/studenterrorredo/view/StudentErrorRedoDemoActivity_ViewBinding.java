/*
 * Binds StudentErrorRedoDemoActivity's question screen to its fields: the counters and navigation
 * arrows, the question number, type and tier, the title text, the choice options, the answer area,
 * knowledge, analysis, the toolbar, and the commit and next buttons. Four views send clicks to the
 * activity's single onClick: the commit and next buttons and the previous and next question rows.
 * The constructor sets the fields and the listeners, and unbind reverses both, so it must follow
 * construction and can succeed only once.
 */
package com.lorvitix.yifenceng.student.studenterrorredo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

public class StudentErrorRedoDemoActivity_ViewBinding<T extends StudentErrorRedoDemoActivity> implements Unbinder {
    protected T target;

    /**
     * The four click sources are kept so unbind can clear their listeners; two of them have no
     * field of their own.
     */
    private View view2131755478;
    private View view2131755969;
    private View view2131755967;
    private View view2131755968;

    @UiThread
    public StudentErrorRedoDemoActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.ivUpQuestion = Utils.findRequiredViewAsType(source, R.id.iv_up_question, "field 'ivUpQuestion'", ImageView.class);
        target.tvDoneCount = Utils.findRequiredViewAsType(source, R.id.tv_done_count, "field 'tvDoneCount'", TextView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.ivDownQuestion = Utils.findRequiredViewAsType(source, R.id.iv_down_question, "field 'ivDownQuestion'", ImageView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.ivTier = Utils.findRequiredViewAsType(source, R.id.iv_tier, "field 'ivTier'", ImageView.class);
        // The field mvTitle is bound to id dtv_title, so the field name and the id differ when the
        // layout is changed.
        target.mvTitle = Utils.findRequiredViewAsType(source, R.id.dtv_title, "field 'mvTitle'", DraweeTextView.class);
        target.cprv_option = Utils.findRequiredViewAsType(source, R.id.cprv_option, "field 'cprv_option'", ChoiceOptionRecyclerView.class);
        target.llDoTestResourceAnswer = Utils.findRequiredViewAsType(source, R.id.ll_do_test_resource_answer, "field 'llDoTestResourceAnswer'", LinearLayout.class);
        target.tlQuestions = Utils.findRequiredViewAsType(source, R.id.tl_questions, "field 'tlQuestions'", FrameLayout.class);

        View view;
        // bt_commit is both a field and a click source, so it is looked up once, cast to Button,
        // stored, and given a listener.
        view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
        target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
        view2131755478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // bt_next follows the same steps as bt_commit and sends its clicks to the same onClick.
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
        view2131755969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.activityStudentDoTest = Utils.findRequiredViewAsType(source, R.id.activity_student_do_test, "field 'activityStudentDoTest'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
        target.viewKnowledge = Utils.findRequiredViewAsType(source, R.id.view_knowledge, "field 'viewKnowledge'", Knowledges.class);
        target.mvAnalysis = Utils.findRequiredViewAsType(source, R.id.mv_analysis, "field 'mvAnalysis'", AnalysisView.class);

        // rl_up_question and rl_down_question are click sources only, with no field. The saved
        // reference is therefore the only way unbind can reach them.
        view = Utils.findRequiredView(source, R.id.rl_up_question, "method 'onClick'");
        view2131755967 = view;
        // All four listeners call the same onClick, which has to tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_down_question, "method 'onClick'");
        view2131755968 = view;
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
        // A repeated unbind fails here, because target was nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each of the 17 fields set in the constructor is nulled below.
        target.ivUpQuestion = null;
        target.tvDoneCount = null;
        target.tvTotalCount = null;
        target.ivDownQuestion = null;
        target.tvNumber = null;
        target.tvType = null;
        target.ivTier = null;
        target.mvTitle = null;
        target.cprv_option = null;
        target.llDoTestResourceAnswer = null;
        target.tlQuestions = null;
        target.btCommit = null;
        target.btNext = null;
        target.activityStudentDoTest = null;
        target.toolbar = null;
        target.viewKnowledge = null;
        target.mvAnalysis = null;

        view2131755478.setOnClickListener(null);
        view2131755478 = null;
        view2131755969.setOnClickListener(null);
        view2131755969 = null;

        // The two row listeners are cleared the same way even though no field held those views.
        view2131755967.setOnClickListener(null);
        view2131755967 = null;
        view2131755968.setOnClickListener(null);
        view2131755968 = null;

        // target is cleared last so the check above catches any later unbind.
        this.target = null;
    }
}

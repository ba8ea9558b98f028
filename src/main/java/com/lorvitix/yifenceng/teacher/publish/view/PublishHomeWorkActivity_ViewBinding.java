/*
 * Binds the publish-homework layout to its activity. The constructor looks up each view by id in
 * source, stores it in the matching target field, and routes clicks on six of them to
 * target.onClick. Every lookup is required, so a layout missing any id, or holding a view of
 * another type, fails at construction with the quoted field description. unbind reverses this: it
 * nulls every target field, detaches the six click listeners and then clears target, after which a
 * second unbind throws.
 */
package com.lorvitix.yifenceng.teacher.publish.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.tape.manager.AudioRecordButton;
import com.lorvitix.yifenceng.view.YiMathToolBar;

/**
 * Fields are assigned through target of type T, so a subclass of the activity can be bound by the
 * same code.
 */
public class PublishHomeWorkActivity_ViewBinding<T extends PublishHomeWorkActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which also uses it as its already-cleared marker.
     */
    protected T target;

    /**
     * The six clickable views are kept as plain View references so unbind can remove their
     * listeners after the typed target fields have been nulled.
     */
    private View llSuggestTimeView;
    private View llStartTimeView;
    private View llEndTimeView;
    private View llTargetView;
    private View llCbView;
    private View btnPublishView;

    @UiThread
    public PublishHomeWorkActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when the id is absent from
        // source, so every one of these lines is a hard layout requirement.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.ivArrowSuggestTime = Utils.findRequiredViewAsType(source, R.id.iv_arrow_suggest_time, "field 'ivArrowSuggestTime'", ImageView.class);
        target.tvSuggestTime = Utils.findRequiredViewAsType(source, R.id.tv_suggest_time, "field 'tvSuggestTime'", TextView.class);
        View view;
        // Found first as a plain View so the same reference can be cast into the target field and
        // also given the click listener; the description names the method as well because the id
        // serves both.
        view = Utils.findRequiredView(source, R.id.ll_suggest_time, "field 'llSuggestTime' and method 'onClick'");
        // castView fails with the field description if the view under ll_suggest_time is not a
        // RelativeLayout.
        target.llSuggestTime = Utils.castView(view, R.id.ll_suggest_time, "field 'llSuggestTime'", RelativeLayout.class);
        llSuggestTimeView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six clickable views call the same onClick, so the activity must tell them
                // apart by the id of p0.
                target.onClick(p0);
            }
        });
        target.ivArrowStartTime = Utils.findRequiredViewAsType(source, R.id.iv_arrow_start_time, "field 'ivArrowStartTime'", ImageView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        // The start-time row follows the suggest-time pattern: a RelativeLayout that is both a
        // field and a click source.
        view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onClick'");
        target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", RelativeLayout.class);
        llStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivArrowEndTime = Utils.findRequiredViewAsType(source, R.id.iv_arrow_end_time, "field 'ivArrowEndTime'", ImageView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        // The end-time row is bound the same way, with its own saved View for unbind.
        view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onClick'");
        target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", RelativeLayout.class);
        llEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivArrowTarget = Utils.findRequiredViewAsType(source, R.id.iv_arrow_target, "field 'ivArrowTarget'", ImageView.class);
        target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
        // The target row is the fourth debounced click source.
        view = Utils.findRequiredView(source, R.id.ll_target, "field 'llTarget' and method 'onClick'");
        target.llTarget = Utils.castView(view, R.id.ll_target, "field 'llTarget'", RelativeLayout.class);
        llTargetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These remark and recording views are only looked up; none of them gets a listener here.
        target.tvTeacherRemindNo = Utils.findRequiredViewAsType(source, R.id.tv_teacher_remind_no, "field 'tvTeacherRemindNo'", TextView.class);
        target.ivRemind = Utils.findRequiredViewAsType(source, R.id.iv_remind, "field 'ivRemind'", ImageView.class);
        target.tvTeacherRemind = Utils.findRequiredViewAsType(source, R.id.tv_teacher_remind, "field 'tvTeacherRemind'", EditText.class);
        // bt_tape must be an AudioRecordButton in the layout, not any other view type, or the cast
        // fails at construction.
        target.btTape = Utils.findRequiredViewAsType(source, R.id.bt_tape, "field 'btTape'", AudioRecordButton.class);
        target.ivAnimotion = Utils.findRequiredViewAsType(source, R.id.iv_animotion, "field 'ivAnimotion'", ImageView.class);
        target.tvTapeLength = Utils.findRequiredViewAsType(source, R.id.tv_tape_length, "field 'tvTapeLength'", TextView.class);
        target.ivArrow6 = Utils.findRequiredViewAsType(source, R.id.iv_arrow6, "field 'ivArrow6'", ImageView.class);
        target.llShowVoice = Utils.findRequiredViewAsType(source, R.id.ll_show_voice, "field 'llShowVoice'", LinearLayout.class);
        target.llTeacherRemind = Utils.findRequiredViewAsType(source, R.id.ll_teacher_remind, "field 'llTeacherRemind'", RelativeLayout.class);
        // chbAllow is bound without a listener; only the ll_cb row below gets one.
        target.chbAllow = Utils.findRequiredViewAsType(source, R.id.chb_allow, "field 'chbAllow'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_cb, "field 'llCb' and method 'onClick'");
        target.llCb = Utils.castView(view, R.id.ll_cb, "field 'llCb'", LinearLayout.class);
        llCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The publish button shares onClick with the rows and is debounced the same way, so a
        // double tap yields one onClick call.
        view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
        target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
        btnPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_content keeps the view's underscore name as its field name, is bound last and has no
        // listener.
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the null check and the clearing below work on one reference.
        T target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing each field drops the activity's hold on the view tree, so the views are no
        // longer reachable through the activity after unbind.
        target.toolbar = null;
        target.etName = null;
        target.llName = null;
        target.ivArrowSuggestTime = null;
        target.tvSuggestTime = null;
        target.llSuggestTime = null;
        target.ivArrowStartTime = null;
        target.tvStartTime = null;
        target.llStartTime = null;
        target.ivArrowEndTime = null;
        target.tvEndTime = null;
        target.llEndTime = null;
        target.ivArrowTarget = null;
        target.tvTarget = null;
        target.llTarget = null;
        target.tvTeacherRemindNo = null;
        target.ivRemind = null;
        target.tvTeacherRemind = null;
        target.btTape = null;
        target.ivAnimotion = null;
        target.tvTapeLength = null;
        target.ivArrow6 = null;
        target.llShowVoice = null;
        target.llTeacherRemind = null;
        target.chbAllow = null;
        target.llCb = null;
        target.btnPublish = null;
        target.ll_content = null;

        // Each listener is an anonymous class holding target, so removing it breaks the link from
        // view to activity. The saved View fields are used because the typed target fields are
        // already null.
        llSuggestTimeView.setOnClickListener(null);
        llSuggestTimeView = null;
        llStartTimeView.setOnClickListener(null);
        llStartTimeView = null;
        llEndTimeView.setOnClickListener(null);
        llEndTimeView = null;
        llTargetView.setOnClickListener(null);
        llTargetView = null;
        llCbView.setOnClickListener(null);
        llCbView = null;
        btnPublishView.setOnClickListener(null);
        btnPublishView = null;

        // Cleared last so the check at the top triggers on any later call.
        this.target = null;
    }
}

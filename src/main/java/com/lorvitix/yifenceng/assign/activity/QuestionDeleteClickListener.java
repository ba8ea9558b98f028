/*
 * Delete action on one recommended-job question row: it asks the adapter's host activity to show
 * its dialog for the row's position, read from the view holder at click time. The listener keeps
 * the adapter and holder it was built with; onClick packs itself, the view and a join point into a
 * QuestionDeleteClickListenerClosure for EventAspect, and onClickBody runs through that closure's
 * run.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.chad.library.adapter.base.BaseViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionDeleteClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final RecommendedJobActivity.ListAdapter adapter;
    /**
     * The holder is kept instead of a fixed index, so the position is read when the click happens,
     * not when the listener is built.
     */
    final BaseViewHolder helper;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RecommendedJobActivity.java", QuestionDeleteClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.assign.activity.QuestionDeleteClickListener", "android.view.View", "v", "",
                "void"), 546);
    }

    QuestionDeleteClickListener(RecommendedJobActivity.ListAdapter adapter, BaseViewHolder baseViewHolder) {
        this.adapter = adapter;
        this.helper = baseViewHolder;
    }

    static final void onClickBody(QuestionDeleteClickListener listener, View v, JoinPoint point) {
        listener.adapter.getHostActivity().showDialog(listener.adapter.getHostActivity(), listener.helper.getPosition());
    }

    @Override
    public void onClick(View v) {
        // the event aspect logs the click and then runs onClickBody
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.logClickEvent(new QuestionDeleteClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows checked throwables without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure leaves the cast unchecked, so the throwable is thrown exactly as it was caught.
        throw (T) thrown;
    }
}

/*
 * Opens the question detail screen for one recommended-job row. The listener holds the adapter,
 * the row's view holder and its QuestionInfo.ListBean; the click builds an Intent to
 * QuestionInfoActivity carrying a title, a one-based rank, the question id as text and the bean
 * itself. onClick only passes a QuestionRowClickListenerClosure of this listener, the view and a
 * join point to EventAspect.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.hottopic.QuestionInfoActivity;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.chad.library.adapter.base.BaseViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionRowClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final RecommendedJobActivity.ListAdapter adapter;
    final QuestionInfo.ListBean item;
    final BaseViewHolder helper;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("RecommendedJobActivity.java", QuestionRowClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.assign.activity.QuestionRowClickListener", "android.view.View", "view",
                "", "void"), 555);
    }

    QuestionRowClickListener(RecommendedJobActivity.ListAdapter adapter, BaseViewHolder baseViewHolder, QuestionInfo.ListBean listBean) {
        this.adapter = adapter;
        this.helper = baseViewHolder;
        this.item = listBean;
    }

    static final void onClickBody(QuestionRowClickListener listener, View view, JoinPoint point) {
        Intent intent = new Intent();
        intent.setClass(listener.adapter.getHostActivity().getBaseContext(), QuestionInfoActivity.class);
        // Positions start at 0, so the first row gets rank 1; rank and questionId are both put in
        // as strings through + "".
        int preface = listener.helper.getPosition() + 1;
        intent.putExtra("titleName", "题目详情");
        intent.putExtra("rank", preface + "");
        intent.putExtra("questionId", listener.item.getId() + "");
        // The whole bean goes into the intent, so its type must be one of the kinds that putExtra
        // accepts.
        intent.putExtra("questionInfo", listener.item);
        listener.adapter.getHostActivity().startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // the event aspect logs the click and then runs onClickBody
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.logClickEvent(new QuestionRowClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows checked throwables without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any throwable, checked or not, propagate unchanged.
        throw (T) thrown;
    }
}

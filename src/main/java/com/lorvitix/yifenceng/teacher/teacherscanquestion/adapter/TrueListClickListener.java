package com.lorvitix.yifenceng.teacher.teacherscanquestion.adapter;

import android.view.View;

import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that routes the click through EventAspect for event logging before showing the list.
 */
class TrueListClickListener implements View.OnClickListener {
    final HomeworkQuestionsAdapter outer;
    final QuestionInfo.ListBean item;

    TrueListClickListener(HomeworkQuestionsAdapter adapter, QuestionInfo.ListBean bean) {
        outer = adapter;
        item = bean;
    }

    /**
     * This is the real click work. It is reached only through the closure that EventAspect
     * receives.
     */
    static final void onClickBody(final TrueListClickListener listener, View v, JoinPoint point) {
        listener.outer.showTrueList(listener.item.getUserList());
    }

    @Override
    public void onClick(View v) {
        // The click goes to EventAspect.logClickEvent, which gets a closure wrapping
        // onClickBody and decides when the body runs.
        try {
            JoinPoint point = Factory.makeJP(clickPoint, this, this , v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = new Object[] {this, v, point};
            aspect.logClickEvent((new TrueListClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Passes any throwable through unchecked, including checked ones, without wrapping it.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HomeworkQuestionsAdapter.java", TrueListClickListener.class);
        // The logged join point names this class as the declaring type.
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.teacherscanquestion.adapter.TrueListClickListener", "android.view.View", "v", "", "void"), 107);
    }

    /**
     * This field has no initializer, so the static block below sets it and nothing overwrites it
     * afterwards.
     */
    private static JoinPoint.StaticPart clickPoint;

    static {
        initJoinPoints();
    }
}

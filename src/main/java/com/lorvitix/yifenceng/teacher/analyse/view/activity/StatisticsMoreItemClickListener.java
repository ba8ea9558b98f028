/*
 * Opens the homework question viewer on a multiple-choice record tapped in the class statistics
 * grid. StatisticsMoreAdapter makes one listener per bound record, carrying the adapter and the
 * record. onClick builds a join point from the static part prepared at class load, stores it with
 * the listener and view in a StatisticsMoreItemClickClosure, and passes the linked
 * ProceedingJoinPoint to EventAspect.logClickEvent. onClickBody runs when the closure is run, and
 * any Throwable is rethrown unchanged.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import android.content.Intent;

import com.lorvitix.yifenceng.teacher.analyse.module.ExerciseAnalysisBean;
import com.lorvitix.yifenceng.teacher.teacherscanquestion.HomeworkQuestionsActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StatisticsMoreItemClickListener implements android.view.View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initJoinPoints();
    }

    /**
     * The adapter gives access to the screen's title and ids; item is the record bound when this
     * listener was made.
     */
    final ClassStatisticsActivity.StatisticsMoreAdapter adapter;
    final ExerciseAnalysisBean.MultipleRecordBean item;

    StatisticsMoreItemClickListener(ClassStatisticsActivity.StatisticsMoreAdapter adapter, ExerciseAnalysisBean.MultipleRecordBean question) {
        this.adapter = adapter;
        this.item = question;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClassStatisticsActivity.java", StatisticsMoreItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.analyse.view.activity.StatisticsMoreItemClickListener", "android.view.View", "v", "", "void"), 783);
    }

    static final void onClickBody(StatisticsMoreItemClickListener listener, android.view.View v, org.aspectj.lang.JoinPoint joinPoint) {
        Intent intent = new Intent();
        // The context comes from the adapter, while the launch goes through the activity.
        intent.setClass(listener.adapter.getAdapterContext(), HomeworkQuestionsActivity.class);
        intent.putExtra("titleName", listener.adapter.activity.mTitle);
        intent.putExtra("myClassId", listener.adapter.activity.mClassId + "");
        intent.putExtra("myHomeworkId", listener.adapter.activity.mHomeworkId + "");
        // The record's order number is sent as currentQuestionId, as it is for single-choice
        // questions.
        int index = listener.item.getOrder();
        intent.putExtra("currentQuestionId", index);
        listener.adapter.activity.startActivity(intent);
    }

    public void onClick(android.view.View v) {
        try {
            EventAspect aspect = EventAspect.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // The state order listener, view, join point must match the casts in
            // StatisticsMoreItemClickClosure.run.
            StatisticsMoreItemClickClosure closure = new StatisticsMoreItemClickClosure(new java.lang.Object[]{this, v, joinPoint});
            ProceedingJoinPoint proceedingJoinPoint = closure.linkClosureAndJoinPoint(69648);
            aspect.logClickEvent(proceedingJoinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call, so checked throwables pass through without
     * wrapping.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Toggles whether the activity's current question is queued in ToPublishInfo, with each click
 * routed through the event-collecting aspect. onClick builds a join point from a static part
 * prepared once at class load. It wraps the listener, view and join point in an
 * AddQuestionClickClosure and hands that to EventAspect.logClickEvent. The toggle in handleClick
 * runs only when that closure's run is invoked.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import android.view.View;
import android.widget.ImageView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddQuestionClickListener implements View.OnClickListener {
    final SchoolExerciseProblemsDetailActivity activity;
    AddQuestionClickListener(SchoolExerciseProblemsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads listener.activity.data, so the activity must hold a non-null question. If the id is
     * already queued, it is removed and the icon becomes jia; otherwise it is added and the icon
     * becomes shanchu, the same mapping initView uses.
     */
    static final void handleClick(AddQuestionClickListener listener, View v, org.aspectj.lang.JoinPoint point) {

        if (ToPublishInfo.isExist(listener.activity.data.getId())) {
            ToPublishInfo.removeOne(listener.activity.data);
            ((ImageView) listener.activity.findViewById(R.id.iv_add_question)).setImageResource(R.drawable.jia);
        } else {
            ToPublishInfo.addOne(listener.activity.data);
            ((ImageView) listener.activity.findViewById(R.id.iv_add_question)).setImageResource(R.drawable.shanchu);
        }
    }

    /**
     * Filled by the static block before any instance can exist, so onClick never sees it null.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint = null;
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory(
                "SchoolExerciseProblemsDetailActivity.java",
                AddQuestionClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.analyse.view.activity.AddQuestionClickListener", "android.view.View", "v", "", "void"), 213);
    }
    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        try {
            final JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] array = {this, v, point};
            aspect.logClickEvent(new AddQuestionClickClosure(array).linkClosureAndJoinPoint(69648));
        } catch(Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping it. The unchecked cast to T
     * lets onClick skip a throws clause; the RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

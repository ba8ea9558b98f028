/*
 * Handles taps on a homework row in two steps. onClick wraps the tap in an AspectJ join point and
 * closure and passes them to EventAspect.logClickEvent. handleClick, reached only when the
 * closure's run is invoked, opens the screen that fits the row's conduct type. The static
 * join-point description is built once, when the class loads. handleClick reads fragment fields
 * and the host ClassOverviewActivity, so the fragment must still be attached when it runs.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.analyze.activity.ClassOverviewActivity;
import com.lorvitix.yifenceng.analyze.bean.AllHomeworkBean;
import com.lorvitix.yifenceng.teacher.analyse.view.activity.ClassStatisticsActivity;
import com.lorvitix.yifenceng.teacher.publish.view.RePublishHomeWorkActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeworkClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer and shared by every instance.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final int conductType;
    final AllHomeworkBean.ListBean homework;
    final AllHomeworkFragment fragment;

    static {
        initJoinPoints();
    }

    // Static join point describing onClick, reported to EventAspect on every click
    private static void initJoinPoints() {
        Factory factory = new Factory("AllHomeworkFragment.java", HomeworkClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.lorvitix.yifenceng.teacher.analyse.view.fragment.HomeworkClickListener",
                        "android.view.View", "v", "", "void"), 355);
    }

    HomeworkClickListener(AllHomeworkFragment fragment, int conductType, AllHomeworkBean.ListBean homework) {
        this.fragment = fragment;
        this.conductType = conductType;
        this.homework = homework;
    }

    @Override
    public void onClick(View v) {
        try {
            // A fresh join point for each click records this listener as both this and target,
            // with the clicked view as the argument.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The order matters: HomeworkClickClosure.run reads slot 0 as the listener, slot 1 as
            // the view and slot 2 as the join point.
            Object[] state = {this, v, point};
            aspect.logClickEvent(new HomeworkClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect, checked ones included, is rethrown unchanged and
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void handleClick(HomeworkClickListener listener, View v, JoinPoint joinPoint) {
        // Types other than 1, 2 and 3 do nothing.
        switch (listener.conductType) {
            case 1:
                // Type 1 reopens the homework for publishing, passing its bean.
                Intent intent = new Intent(listener.fragment.mContext, RePublishHomeWorkActivity.class);
                intent.setAction("all_homework_fragment_action");
                intent.putExtra("homework_bean", listener.homework);
                listener.fragment.startActivity(intent);
                break;
            case 2:
            case 3:
                // Types 2 and 3 open class statistics with the class id, the class name and the
                // getClassRyId value from the host, plus the homework's remark, duration and bean.
                Intent intent2 = new Intent(listener.fragment.mContext, ClassStatisticsActivity.class);
                intent2.setAction("all_homework_fragment_action");
                intent2.putExtra("extra_class_id", listener.fragment.mClassOnlyId);
                intent2.putExtra("extra_class_name", ((ClassOverviewActivity) listener.fragment.getActivity()).mClassName);
                intent2.putExtra("RemarkType", listener.homework.getRemarkType());
                intent2.putExtra("Remark", listener.homework.getRemark());
                intent2.putExtra("Duration", listener.homework.getDuration());
                intent2.putExtra("homework_bean", listener.homework);
                intent2.putExtra("homework_bean", listener.homework);
                intent2.putExtra("classRyId", ((ClassOverviewActivity) listener.fragment.getActivity()).getClassRyId());
                listener.fragment.startActivity(intent2);
                break;
        }
    }
}

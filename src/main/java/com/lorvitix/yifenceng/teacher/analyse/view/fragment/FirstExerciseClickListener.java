/*
 * Handles a click on a class row's first exercise, after recording event tag C21. The exercise's
 * conduct type picks the target. Type 1 opens the republish-homework screen with the exercise
 * bean. Types 2 and 3 open the class statistics screen with the class id, the exercise's remark
 * type, remark, duration and bean, and the class's getClassRyId value and name. Any other type
 * starts nothing. The click reaches handleClick only through the closure that onClick hands to
 * EventAspect.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.analyze.bean.ClassesListBean;
import com.lorvitix.yifenceng.teacher.analyse.view.activity.ClassStatisticsActivity;
import com.lorvitix.yifenceng.teacher.publish.view.RePublishHomeWorkActivity;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FirstExerciseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final AnalyseFragment.ClassesAdapter adapter;
    final ClassesListBean data;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AnalyseFragment.java", FirstExerciseClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.analyse.view.fragment.FirstExerciseClickListener",
                "android.view.View", "v", "", "void"), 447);
    }

    FirstExerciseClickListener(AnalyseFragment.ClassesAdapter adapter, ClassesListBean bean) {
        this.adapter = adapter;
        this.data = bean;
    }

    // Click body, invoked through the event aspect's closure
    static final void handleClick(FirstExerciseClickListener listener, View view, JoinPoint joinPoint) {
        EventCollectHelper.appendEvent("C21");
        ClassesListBean classesData = listener.data;
        // Index 0 is read with no size check. The adapter hides the first exercise row when the
        // class has no exercises, so a click there always finds an entry.
        int conductType1 = classesData.getTwoExercises().get(0).getConductType();
        // Set before the switch, so the adapter holds this row's class id even when the conduct
        // type matches no case and nothing is started.
        listener.adapter.mClassId = listener.data.getClassId() + "";
        Intent intent;
        switch (conductType1) {
            case 1:
                intent = new Intent(listener.adapter.fragment.mContext, RePublishHomeWorkActivity.class);
                intent.setAction("ACTION_FROM_ANALYSE_FRAGMENT");
                intent.putExtra("exercises_bean", (Serializable) classesData.getTwoExercises().get(0));
                listener.adapter.fragment.startActivity(intent);
                break;
            case 2:
            case 3:
                intent = new Intent(listener.adapter.fragment.mContext, ClassStatisticsActivity.class);
                intent.setAction("ACTION_FROM_ANALYSE_FRAGMENT");
                intent.putExtra("extra_class_id", listener.adapter.mClassId);
                intent.putExtra("RemarkType", classesData.getTwoExercises().get(0).getRemarkType());
                intent.putExtra("Remark", classesData.getTwoExercises().get(0).getRemark());
                intent.putExtra("Duration", classesData.getTwoExercises().get(0).getDuration());
                intent.putExtra("exercises_bean", (Serializable) classesData.getTwoExercises().get(0));
                // The getClassRyId value goes under the key classRyId here, not extra_class_ry_id
                // as in the overview listeners, so the statistics screen must read this name.
                intent.putExtra("classRyId", listener.data.getClassRyId());
                intent.putExtra("extra_class_name", listener.data.getClassName());
                listener.adapter.fragment.startActivity(intent);
                // Logged at error level after the activity starts. This case has no break, but it
                // is the last one, so control simply leaves the switch.
                LogUtils.e("classRyId---------------****---------" + listener.data.getClassRyId());
        }

    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect.aspectOf().logClickEvent((new FirstExerciseClickListenerClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static final <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}

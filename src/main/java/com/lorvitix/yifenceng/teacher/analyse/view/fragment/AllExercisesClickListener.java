/*
 * Opens the class overview screen in its second mode when a class row's all-exercises area is
 * clicked, after recording event tag C20. onClick does not run that body itself. It builds an
 * AspectJ join point, wraps this listener, the view and that join point in a closure, and hands
 * the closure to EventAspect. handleClick therefore runs only when the aspect's advice runs the
 * closure. The static part that every join point needs is built once, when the class loads.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.analyze.activity.ClassOverviewActivity;
import com.lorvitix.yifenceng.analyze.bean.ClassesListBean;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AllExercisesClickListener implements View.OnClickListener {
    /**
     * Set by the static initializer before any instance exists, so each onClick finds it non-null
     * when it builds the join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final AnalyseFragment.ClassesAdapter adapter;
    final ClassesListBean data;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AnalyseFragment.java", AllExercisesClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.analyse.view.fragment.AllExercisesClickListener",
                "android.view.View", "v", "", "void"), 429);
    }

    AllExercisesClickListener(AnalyseFragment.ClassesAdapter adapter, ClassesListBean bean) {
        this.adapter = adapter;
        this.data = bean;
    }

    // Click body, invoked through the event aspect's closure
    static final void handleClick(AllExercisesClickListener listener, View view, JoinPoint joinPoint) {
        EventCollectHelper.appendEvent("C20");
        ClassesListBean classesData = listener.data;
        // Stores the class id as text on the adapter that all rows share, so 1024 becomes "1024".
        // The same string is sent below as extra_class_id.
        listener.adapter.mClassId = listener.data.getClassId() + "";
        Intent intent = new Intent();
        intent.putExtra("EXTRA_BEAN_CLASS_DATA", classesData);
        // Mode 2 is the only difference from the intent that ClassOverviewClickListener builds for
        // the same activity, which sends mode 1. The event tag also differs.
        intent.putExtra("TO_CLASS_OVERVIEW_ACTIVITY_TYPE", 2);
        intent.setAction("ACTION_FROM_ANALYSE_FRAGMENT");
        intent.putExtra("extra_class_id", listener.adapter.mClassId);
        intent.putExtra("extra_class_ry_id", listener.data.getClassRyId());
        intent.setClass(listener.adapter.fragment.getActivity(), ClassOverviewActivity.class);
        listener.adapter.fragment.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect.aspectOf().logClickEvent((new AllExercisesClickListenerClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static final <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}

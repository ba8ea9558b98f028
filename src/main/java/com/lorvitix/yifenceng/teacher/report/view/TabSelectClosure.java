/*
 * Unpacks the activity, tab and join point stored by ClassExerciseReportActivity.onTabSelected and
 * runs onTabSelectedBody, so the type change and refetch happen only when the event aspect invokes
 * this closure.
 */
package com.lorvitix.yifenceng.teacher.report.view;

import android.support.design.widget.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TabSelectClosure extends AroundClosure  {
    public TabSelectClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] obj  = this.state;
        ClassExerciseReportActivity.onTabSelectedBody((ClassExerciseReportActivity) obj[0],(TabLayout.Tab) obj[1],(JoinPoint) obj[2]);
        return null;
    }
}

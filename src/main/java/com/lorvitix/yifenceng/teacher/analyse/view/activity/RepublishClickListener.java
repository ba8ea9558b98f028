/*
 * Opens the reissue screen for the current class and homework when the toolbar's right button is
 * clicked. onClick makes a join point from the static part built once at class load and stores the
 * listener, view and join point in a RepublishClickClosure. It passes the linked
 * ProceedingJoinPoint to EventAspect.logClickEvent; onClickBody runs when that closure is run. Any
 * Throwable from this path is rethrown unchanged.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import android.content.Intent;

import com.lorvitix.yifenceng.teacher.homeworkreissue.view.HomeworkReissueActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RepublishClickListener implements android.view.View.OnClickListener
{
    private static JoinPoint.StaticPart onClickStaticPart;

    static
    {
        initJoinPoints();
    }

    final ClassStatisticsActivity activity;
    RepublishClickListener(ClassStatisticsActivity activity)
    {
        this.activity = activity;
    }

    private static void initJoinPoints()
    {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ClassStatisticsActivity.java", RepublishClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.analyse.view.activity.RepublishClickListener", "android.view.View", "v", "", "void"), 199);
    }

    static final void onClickBody(RepublishClickListener listener,android.view.View v, org.aspectj.lang.JoinPoint joinPoint)
    {
        // Records event C65 and a Umeng click event before the launch.
        EventCollectHelper.appendEvent("C65");
        UmengEventHelper.onClickEvent(listener.activity,"homework_situation_republish");
        // Uses request code 0 and passes both ids as strings; a RESULT_OK return makes the
        // activity reload its statistics.
        listener.activity.startActivityForResult((new Intent(listener.activity, HomeworkReissueActivity.class)).putExtra("class_id",listener.activity.mClassId+"").putExtra("exercise_id",listener.activity.mHomeworkId+""), 0);
    }

    public void onClick(android.view.View v)
    {
        try {
            EventAspect aspect= EventAspect.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // The state order listener, view, join point must match the casts in
            // RepublishClickClosure.run.
            RepublishClickClosure closure = new RepublishClickClosure(new Object[]{this, v, joinPoint});
            ProceedingJoinPoint proceedingJoinPoint = closure.linkClosureAndJoinPoint(69648);
            aspect.logClickEvent(proceedingJoinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException where it is called, so checked throwables pass through
     * without wrapping.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

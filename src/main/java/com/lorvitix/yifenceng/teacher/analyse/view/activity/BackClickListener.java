/*
 * Closes the statistics screen when the toolbar's left button is clicked, but the click first goes
 * through EventAspect. onClick makes a join point from the static part built once at class load,
 * stores the listener, view and join point in a BackClickClosure, and hands the linked
 * ProceedingJoinPoint to logClickEvent. finish runs only when that ProceedingJoinPoint is
 * proceeded, which runs the closure. Any Throwable from this path leaves onClick unchanged.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements android.view.View.OnClickListener
{
    private static JoinPoint.StaticPart onClickStaticPart;

    static
    {
        initJoinPoints();
    }

    final ClassStatisticsActivity activity;
    BackClickListener(ClassStatisticsActivity activity)
    {
        this.activity = activity;
    }

    private static void initJoinPoints()
    {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ClassStatisticsActivity.java", BackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.analyse.view.activity.BackClickListener", "android.view.View", "v", "", "void"), 209);
    }

    /**
     * Static so the closure can call it with the stored listener; the view and join point are not
     * used here.
     */
    static final void onClickBody(BackClickListener listener, android.view.View v, org.aspectj.lang.JoinPoint joinPoint)
    {
        listener.activity.finish();
    }

    public void onClick(android.view.View v)
    {
        try {
            EventAspect aspect= EventAspect.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            BackClickClosure closure = new BackClickClosure(new Object[]{this, v, joinPoint});
            ProceedingJoinPoint proceedingJoinPoint = closure.linkClosureAndJoinPoint(69648);
            aspect.logClickEvent(proceedingJoinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException where it is called, so a checked Throwable escapes without
     * wrapping. The return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

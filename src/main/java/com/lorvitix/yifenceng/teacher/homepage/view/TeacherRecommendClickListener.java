/*
 * Opens PullToRefreshActivity from TeacherHomePageFragment when the bound view is tapped. onClick
 * creates a join point from the static part set at class load, wraps listener, view and join point
 * in a TeacherRecommendClickListenerClosure and passes it to EventAspect.logClickEvent. The
 * closure's run calls onClickBody, which starts the activity with a bare Intent built from the
 * fragment's context. Throwables from that chain leave onClick unchanged via rethrow.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.hottopic.PullToRefreshActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TeacherRecommendClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**this为TeacherHomePageFragment*/
    final TeacherHomePageFragment fragment;

    static {
        initStaticParts();
    }

    /**
     * Runs once at class load, so onClickStaticPart is never null by the time onClick reads it.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("TeacherHomePageFragment.java", TeacherRecommendClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.homepage.view.TeacherRecommendClickListener", "android.view.View", "v", "",
                "void"), 187);
    }

    TeacherRecommendClickListener(TeacherHomePageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Receives the listener explicitly because the closure calls it statically; view and joinPoint
     * are not read.
     */
    static final void onClickBody(TeacherRecommendClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.fragment.getContext(), PullToRefreshActivity.class);
        listener.fragment.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // Closure state order is this, view, join point;
            // TeacherRecommendClickListenerClosure.run casts in that order.
            aspect.logClickEvent(new TeacherRecommendClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // The generic cast in rethrow lets checked Throwables through without a throws clause
            // on onClick.
            throw rethrow(thrown);
        }
    }

    /**
     * Never returns; the RuntimeException return type only allows the throw at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Each click joins the static join-point description with this listener and the view. It wraps
 * listener, view and join point in a RecommendedLessonClickListenerClosure and gives that to
 * EventAspect.logClickEvent. The closure's run then calls onClickBody, which starts
 * RecommendedJobActivity from the owning fragment.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.assign.activity.RecommendedJobActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the recommended-lesson entry. onClick is routed through EventAspect, and the
 * navigation itself lives in onClickBody.
 */
class RecommendedLessonClickListener implements View.OnClickListener {
    final TeacherHomePageFragment fragment;

    RecommendedLessonClickListener(TeacherHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // clickJoinPoint is set by the static block, which has run before any instance exists.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The order listener, view, join point must match the casts in
            // RecommendedLessonClickListenerClosure.run.
            Object[] state = {this, v, point};
            aspect.logClickEvent(new RecommendedLessonClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * This null initializer runs first because static initializers run in source order; moving the
     * static block above this declaration would leave the field null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("TeacherHomePageFragment.java", RecommendedLessonClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.homepage.view.RecommendedLessonClickListener", "android.view.View", "v", "", "void"), 201);
    }

    /**
     * 跳转推荐备课页面
     */
    static final void onClickBody(RecommendedLessonClickListener listener, View v, JoinPoint point) {
        Intent intent = new Intent(listener.fragment.getContext(), RecommendedJobActivity.class);
        listener.fragment.startActivity(intent);
    }

    // 原样抛出通知中的异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

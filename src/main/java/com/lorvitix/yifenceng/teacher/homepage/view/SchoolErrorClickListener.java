/*
 * Starts the school error book screen from TeacherHomePageFragment when the bound view is tapped.
 * Each click builds a join point from the static part prepared once at class load, packs listener,
 * view and join point into a SchoolErrorClickListenerClosure and passes it to
 * EventAspect.logClickEvent. The closure's run calls onClickBody, which starts the activity with a
 * bare Intent. Unlike the dialog confirm listeners, it appends no event code and sets no extras.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.teacher.schoolerrorbook.view.SchoolErrorBook2FragmentActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens SchoolErrorBook2FragmentActivity; the click reaches onClickBody only via
 * EventAspect.logClickEvent.
 */
class SchoolErrorClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**this为TeacherHomePageFragment*/
    final TeacherHomePageFragment fragment;

    static {
        initStaticParts();
    }

    /**
     * The static initializer calls this once on class load, so onClickStaticPart is non-null whenever
     * onClick runs.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("TeacherHomePageFragment.java", SchoolErrorClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.homepage.view.SchoolErrorClickListener", "android.view.View", "v", "",
                "void"), 156);
    }

    SchoolErrorClickListener(TeacherHomePageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the fragment held by the listener is used: its context builds the Intent, and the
     * fragment starts the activity.
     */
    static final void onClickBody(SchoolErrorClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.fragment.getContext(), SchoolErrorBook2FragmentActivity.class);
        listener.fragment.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.logClickEvent(new SchoolErrorClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows the argument unchanged, checked or not; it never returns, so the return type only
     * serves the throw at its call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

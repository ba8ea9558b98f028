/*
 * On click, calls the owning TeacherHomePageFragment's showSelectTextBookDoalog when its
 * chapterList has entries, and otherwise calls its tip. onClick joins the join-point description
 * built at class load with this listener and the view. It wraps them in a
 * LayeredResourceClickListenerClosure and hands that to EventAspect.logClickEvent, and the
 * closure's run calls onClickBody.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LayeredResourceClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**this为TeacherHomePageFragment*/
    final TeacherHomePageFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TeacherHomePageFragment.java", LayeredResourceClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.homepage.view.LayeredResourceClickListener", "android.view.View", "v", "",
                "void"), 166);
    }

    LayeredResourceClickListener(TeacherHomePageFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(LayeredResourceClickListener listener, View view, JoinPoint joinPoint) {
        try {
            // A null list and an empty list are treated alike. With chapterList null or of size 0,
            // tip is called instead, and with size 3 the dialog method runs.
            if (listener.fragment.chapterList != null && listener.fragment.chapterList.size() > 0) {
                listener.fragment.showSelectTextBookDoalog();
            } else {
                listener.fragment.tip();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.logClickEvent(new LayeredResourceClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

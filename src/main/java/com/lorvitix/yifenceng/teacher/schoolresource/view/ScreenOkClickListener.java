/*
 * Handles the screen popup's OK button by passing the click to EventAspect.logClickEvent before
 * the filter is applied. onClick packs the listener, the view and a join point built from
 * clickStaticPart into a ScreenOkClickListenerClosure, whose run calls handleClick.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ScreenOkClickListener implements View.OnClickListener {
    final SchoolResourceMidFragment fragment;
    private static JoinPoint.StaticPart clickStaticPart = null;

    ScreenOkClickListener(SchoolResourceMidFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Applies the filter the popup grid set: shows the dialog, closes every popup and reloads page
     * 1. The view and point parameters are unused here.
     */
    static final void handleClick(ScreenOkClickListener listener, View view, JoinPoint point) {
        listener.fragment.showDialog();
        listener.fragment.dismissPop();
        listener.fragment.mCurrentPage = 1;
        listener.fragment.getData();
    }

    public void onClick(View view) {
        try {
            // clickStaticPart is already set here, because the static initializer fills it when
            // the class loads.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] state = new Object[]{this, view, point};
            aspect.logClickEvent((new ScreenOkClickListenerClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SchoolResourceMidFragment.java", ScreenOkClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.schoolresource.view.ScreenOkClickListener", "android.view.View", "v", "", "void"), 495);
    }

    static {
        initJoinPoints();
    }
}

/*
 * Opens the host activity's drawer on a click. onClick passes the listener, the view and an
 * AspectJ join point as a closure to EventAspect.logClickEvent. onClickBody holds the action: it
 * calls openDrawer on the fragment's activity.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.view.View;

import com.lorvitix.yifenceng.teacher.analyse.view.activity.ErrorBookSchoolActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SchoolDrawerClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final /* synthetic */ SchoolErrorBookFragment fragment;

    static {
        initStaticParts();
    }

    SchoolDrawerClickListener(SchoolErrorBookFragment fragment) {
        this.fragment = fragment;
    }

    private static /* synthetic */ void initStaticParts() {
        Factory factory = new Factory("SchoolErrorBookFragment.java", SchoolDrawerClickListener.class);
        // Built once per class in the static block; each click reuses this static part and only
        // creates a fresh join point.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.analyse.view.fragment.SchoolDrawerClickListener", "android.view.View", "v", "", "void"), 101);
    }

    @Override
    public void onClick(View v) {
        try {
            // Any Throwable from the logging path is passed on unchanged through rethrow.
            EventAspect.aspectOf().logClickEvent(new SchoolDrawerClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(SchoolDrawerClickListener listener, View v, JoinPoint joinPoint) {
        // The host must be an ErrorBookSchoolActivity, or this cast throws ClassCastException; a
        // detached fragment gives null and openDrawer then throws.
        ErrorBookSchoolActivity mActivity = (ErrorBookSchoolActivity) listener.fragment.getActivity();
        mActivity.openDrawer();
    }

    /**
     * Lets checked throwables leave onClick, which declares none, without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

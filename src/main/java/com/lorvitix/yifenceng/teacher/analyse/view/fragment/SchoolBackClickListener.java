/*
 * Closes the screen on a click. onClick passes the listener, the view and an AspectJ join point as
 * a closure to EventAspect.logClickEvent. onClickBody does the work: it finishes the host activity
 * of the fragment the listener was built with.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SchoolBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final /* synthetic */ SchoolErrorBookFragment fragment;

    static {
        initStaticParts();
    }

    SchoolBackClickListener(SchoolErrorBookFragment fragment) {
        this.fragment = fragment;
    }

    private static /* synthetic */ void initStaticParts() {
        Factory factory = new Factory("SchoolErrorBookFragment.java", SchoolBackClickListener.class);
        // The join point's static part is built once per class in the static block and reused for
        // every click.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.analyse.view.fragment.SchoolBackClickListener", "android.view.View", "v", "", "void"), 95);
    }

    @Override
    public void onClick(View v) {
        try {
            // Any Throwable from the logging path leaves onClick unchanged through rethrow.
            EventAspect.aspectOf().logClickEvent(new SchoolBackClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(SchoolBackClickListener listener, View v, JoinPoint joinPoint) {
        // getActivity() returns null once the fragment is detached, so this needs a click while
        // the fragment is still attached.
        listener.fragment.getActivity().finish();
    }

    /**
     * Lets a checked throwable escape onClick, which declares none, without wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

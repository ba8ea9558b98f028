/*
 * Retries loading the homework list when the empty-state view is tapped. onClick packs the
 * listener, the tapped view and a join point into an EmptyRetryClickListenerClosure and passes it
 * to EventAspect.logClickEvent. The closure's run calls onClickBody, which calls the fragment's
 * onRefresh.
 */
package com.lorvitix.yifenceng.student.homework.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EmptyRetryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final StudentHomeworkFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StudentHomeworkFragment.java", EmptyRetryClickListener.class);
        // Built once by the static initializer, so every click reuses the same static part when
        // building its join point.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.homework.view.EmptyRetryClickListener", "android.view.View", "v", "", "void"), 294);
    }

    EmptyRetryClickListener(StudentHomeworkFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(EmptyRetryClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.onRefresh();
    }

    public void onClick(View v) {
        try {
            // Same click logging as the fragment. The order (listener, view, join point) must
            // match the indices read in EmptyRetryClickListenerClosure.run.
            EventAspect.aspectOf().logClickEvent(new EmptyRetryClickListenerClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws the caught Throwable unchanged, checked or not, without wrapping it. The
     * RuntimeException return type lets onClick write throw rethrow(th) and still compile with no
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

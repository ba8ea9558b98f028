/*
 * Retries the class-list load from the empty view shown after a failure. It shows the loading
 * dialog and calls onRefresh, the same pair that initData uses for the first load. The click
 * reaches handleClick only through the closure that onClick gives to EventAspect.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EmptyRetryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final AnalyseFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AnalyseFragment.java", EmptyRetryClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.analyse.view.fragment.EmptyRetryClickListener", "android.view.View", "v", "",
                "void"), 173);
    }

    EmptyRetryClickListener(AnalyseFragment fragment) {
        this.fragment = fragment;
    }

    // Click body, invoked through the event aspect's closure
    static final void handleClick(EmptyRetryClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.showDialog();
        // onRefresh sets isRefresh before asking the presenter, so the next dismissProgress calls
        // refreshOver as well as closing the dialog.
        listener.fragment.onRefresh();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect.aspectOf().logClickEvent((new EmptyRetryClickListenerClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static final <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}

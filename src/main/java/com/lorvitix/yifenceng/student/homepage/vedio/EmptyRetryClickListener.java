/*
 * Click handler for the empty view shown after a failed first-page video load. A tap goes through
 * EventAspect's click logging and then calls the fragment's onRefresh to reload page 1. onClick
 * packs this listener, the view and a new join point into an EmptyRetryClickListenerClosure, whose
 * run calls onClickBody.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EmptyRetryClickListener implements View.OnClickListener {
    /**
     * This is built once in the static initializer and every instance shares it to describe the
     * onClick execution.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final VedioListCallback callback;

    static {
        initStaticParts();
    }
    private static void initStaticParts() {
        Factory factory = new Factory("BaseNetFragment.java", EmptyRetryClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.homepage.vedio.EmptyRetryClickListener", "android.view.View", "v", "", "void"), 96);
    }

    EmptyRetryClickListener(VedioListCallback callback) {
        this.callback = callback;
    }

    static final void onClickBody(EmptyRetryClickListener listener, View v, JoinPoint joinPoint) {
        // onRefresh resets the page to 1, sets isRefresh and sends the request again through the
        // same fragment.
        listener.callback.fragment.onRefresh();
    }

    @Override
    public void onClick(View v) {
        /*********************************以下为为控制事件点击*********************************/
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] closureState = new Object[]{this, v, joinPoint};
            // logClickEvent receives a closure that, when run, calls onClickBody; whether the
            // retry happens depends on that call.
            aspect.logClickEvent((new EmptyRetryClickListenerClosure(closureState)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the retry body, checked or not, leaves onClick
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked, so the original throwable is thrown as
        // is; the method never returns.
        throw (T) thrown;
    }


}

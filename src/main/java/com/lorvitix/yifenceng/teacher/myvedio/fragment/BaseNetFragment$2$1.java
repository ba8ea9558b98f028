package com.lorvitix.yifenceng.teacher.myvedio.fragment;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Retry listener put on the empty view after a page-1 failure. A click reloads from page 1 through
 * onRefresh.
 */
class BaseNetFragment$2$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final BaseNetFragment$2 callback;

    static {
        initJoinPoints();
    }

    /**
     * Built once per class load and reused for every click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BaseNetFragment.java", BaseNetFragment$2$1.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.fragment.BaseNetFragment$2$1",
                "android.view.View", "v", "", "void"), 126);
    }

    BaseNetFragment$2$1(BaseNetFragment$2 callback) {
        this.callback = callback;
    }

    // Actual click handling, run by the click-logging aspect
    static final void onClickBody(BaseNetFragment$2$1 listener, View view, JoinPoint point) {
        listener.callback.fragment.onRefresh();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            // The order must match the casts in BaseNetFragment$2$1$AjcClosure1.run.
            Object[] state = {this, view, point};
            aspect.logClickEvent(new BaseNetFragment$2$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows whatever the aspect threw, without wrapping it.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred unchecked, so checked exceptions pass through undeclared.
        throw (T) thrown;
    }
}

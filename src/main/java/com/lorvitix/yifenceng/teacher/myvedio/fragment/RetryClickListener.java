/*
 * Retries a failed first-page load: the empty view's tap calls onRefresh on the fragment reached
 * through the NetDataCallback that set it up. As with the other click listeners, onClick hands a
 * closure to EventAspect.logClickEvent, and the refresh happens inside the closure's run.
 */
package com.lorvitix.yifenceng.teacher.myvedio.fragment;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * The callback is kept only as the path to its fragment; every retry goes to that same
     * fragment.
     */
    final NetDataCallback callback;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseNetFragment.java", RetryClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.fragment.RetryClickListener",
                "android.view.View", "v", "", "void"), 126);
    }

    RetryClickListener(NetDataCallback callback) {
        this.callback = callback;
    }

    // Actual click handling, run by the click-logging aspect
    static final void onClickBody(RetryClickListener listener, View view, JoinPoint point) {
        listener.callback.fragment.onRefresh();
    }

    @Override
    public void onClick(View view) {
        try {
            // The join point records this listener as both this and target, with the tapped view
            // as its one argument.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            // The order must match the casts in RetryClickListenerClosure.run.
            Object[] state = {this, view, point};
            aspect.logClickEvent(new RetryClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves onClick unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

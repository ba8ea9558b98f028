/*
 * Closes the QR code screen on click, with the click routed through EventAspect.logClickEvent
 * rather than handled directly. onClick builds a join point from the static part prepared once in
 * the static initializer. It packs the listener, the view and that join point into a
 * CloseClickListenerClosure and passes it to the advice. The activity is finished only when that
 * closure is run. Any Throwable from the advice is rethrown unchanged through sneakyThrow.
 */
package com.lorvitix.yifenceng.setting;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements View.OnClickListener {

    /**
     * Set once by initStaticParts from the static initializer and reused for every click, so it
     * must exist before any onClick call.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final QRCodeActivity activity;

    CloseClickListener(QRCodeActivity activity) {
        this.activity = activity;
    }

    /**
     * Reached only through CloseClickListenerClosure.run; it finishes the activity held since
     * construction.
     */
    static final void onClickBody(CloseClickListener closeClickListener, View view, JoinPoint joinPoint) {
        closeClickListener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            // Order (listener, view, join point) must match the casts in
            // CloseClickListenerClosure.run.
            Object[] args = new Object[]{this, view, point};
            aspect.logClickEvent(new CloseClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw never completes; it only lets the
            // catch end with a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows the advice's checked exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("QRCodeActivity.java", CloseClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.setting.CloseClickListener", "android.view.View", "v", "", "void"), 78);
    }
}

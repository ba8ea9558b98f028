/*
 * Handles the PlayActivity fullscreen button: each click is passed to EventAspect.logClickEvent
 * and then handed to the activity's orientationUtils. onClick builds a join point from the static
 * part made at class load and wraps it with the listener and view in a
 * FullscreenClickListenerClosure; that closure's run calls onClickBody.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FullscreenClickListener implements View.OnClickListener {
    /**
     * The null initializer runs before the static block below, which then sets the real value, so
     * this line must stay above that block.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PlayActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PlayActivity.java", FullscreenClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.FullscreenClickListener",
                "android.view.View", "v", "", "void"), 127);
    }

    FullscreenClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads orientationUtils at click time, so the activity must have assigned it by then or this
     * throws NullPointerException.
     */
    static final void onClickBody(FullscreenClickListener listener, View v, JoinPoint point) {
        //直接横屏
        listener.activity.orientationUtils.resolveByClick();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.logClickEvent(new FullscreenClickListenerClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

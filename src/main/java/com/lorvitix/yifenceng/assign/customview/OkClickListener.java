/*
 * Dismisses the bottom popup when its OK button is tapped. onClick builds a join point from a
 * static description made once when the class loads. It then passes an OkClickClosure to
 * EventAspect.logClickEvent, and only the closure's run method reaches handleClick.
 */
package com.lorvitix.yifenceng.assign.customview;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OkClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickPoint;

    static {
        initJoinPoints();
    }

    final BottomPopWindow popWindow;

    OkClickListener(BottomPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    static final void handleClick(OkClickListener listener, View v, JoinPoint point) {
        // Dismisses the window captured at construction. The clicked view and the join point are
        // not used.
        listener.popWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // Listener, view, join point: this order must match the casts in OkClickClosure.run.
            Object[] state = {this, v, point};
            aspect.logClickEvent(new OkClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Never returns. It rethrows any Throwable unchanged, so checked exceptions can pass through
     * onClick.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Make joint points.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BottomPopWindow.java", OkClickListener.class);
        // Describes the execution of the public void method onClick(View v) in this class.
        clickPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.assign.customview.OkClickListener",
                        "android.view.View", "v", "", "void"),
                67);
    }


}

/*
 * Dismisses the bottom popup when its rl_popup layout is tapped. It follows the same path as the
 * OK button: onClick creates a join point and hands a PopupClickClosure to
 * EventAspect.logClickEvent. handleClick runs only when the closure is run.
 */
package com.lorvitix.yifenceng.assign.customview;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PopupClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickPoint;

    static {
        initJoinPoints();
    }

    final BottomPopWindow popWindow;

    PopupClickListener(BottomPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    static final void handleClick(PopupClickListener listener, View view, JoinPoint point) {
        // Closes the captured window and ignores the tapped view and the join point.
        listener.popWindow.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickPoint, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            // Must match the casts in PopupClickClosure.run, or the closure fails with a
            // ClassCastException.
            Object[] state = {this, view, point};
            aspect.logClickEvent(new PopupClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The unchecked cast lets any Throwable, checked ones included,
        // leave onClick unwrapped.
        throw (T) thrown;
    }

    /**
     * Make joint points.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BottomPopWindow.java", PopupClickListener.class);
        // Built once when the class loads, before any onClick. It describes the public
        // onClick(View) method of this class.
        clickPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.assign.customview.PopupClickListener",
                        "android.view.View", "view", "", "void"),
                73);
    }

}

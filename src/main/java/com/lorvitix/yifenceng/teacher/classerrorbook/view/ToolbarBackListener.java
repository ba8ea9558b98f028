/*
 * Closes the error-book screen when the toolbar's back control is tapped. The click is passed to
 * EventAspect.logClickEvent inside a ToolbarBackClosure, and the activity finishes only when that
 * closure's run calls performClick.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ToolbarBackListener implements View.OnClickListener {

    final ClassErrorBook2FragmentActivity outerActivity;

    ToolbarBackListener(ClassErrorBook2FragmentActivity outerActivity){
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            // toolbarBackPoint is filled by the static block when the class loads, so it is set
            // before any click.
            JoinPoint point = Factory.makeJP(toolbarBackPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            aspect.logClickEvent(new ToolbarBackClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the aspect pass through unchanged and are not wrapped.
            throw ToolbarBackListener.<RuntimeException>rethrow(throwable);
        }
    }

    /**
     * Declared above the static block, so this null initializer runs before initStaticParts assigns the
     * value.
     */
    private static JoinPoint.StaticPart toolbarBackPoint = null;

    /**
     * 初始化
     */
    private static void initStaticParts() {
        Factory factory = new Factory("ClassErrorBook2FragmentActivity.java", ToolbarBackListener.class);
        toolbarBackPoint=factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.lorvitix.yifenceng.teacher.classerrorbook.view.ToolbarBackListener","android.view.View","v","","void"),120);
    }
    static {
        initStaticParts();

    }

    static final void performClick(ToolbarBackListener outerAcitivy,View v, JoinPoint jp) {
        // Finishes the activity this listener was built with; the clicked view and the join point
        // are unused.
        outerAcitivy.outerActivity.finish();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

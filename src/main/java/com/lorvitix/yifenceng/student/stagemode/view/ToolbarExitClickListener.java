/*
 * Handles the toolbar's left button on StageTestActivity by calling its exit(), after passing the
 * click to EventAspect. onClick packs the listener, view and a join point into a
 * ToolbarExitClickClosure, and the closure's run calls onClickBody, which shows the confirmation
 * dialog.
 */
package com.lorvitix.yifenceng.student.stagemode.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ToolbarExitClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final StageTestActivity activity;
    ToolbarExitClickListener(StageTestActivity activity) {
        this.activity = activity;
    }


    // The click is routed through EventAspect so it gets logged before the body runs
    @Override
    public void onClick(View v) {
        try {
            // The join point pairs the signature prepared in initStaticParts with this listener
            // and the clicked view.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspectInstance = EventAspect.aspectOf();
            Object[] state = new Object[]{this, v, joinPoint};
            aspectInstance.logClickEvent(new ToolbarExitClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow always throws, so checked throwables escape unwrapped, and onClick has no
            // normal exit after the catch.
            throw rethrow(thrown);
        }
    }
    static final void onClickBody(ToolbarExitClickListener toolbarExitClickListener, View v, JoinPoint joinPoint) {
        toolbarExitClickListener.activity.exit();
    }

    static {
        // Runs once at class load, so onClickStaticPart is set before any click builds a join
        // point.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("StageTestActivity.java", ToolbarExitClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.stagemode.view.ToolbarExitClickListener", "android.view.View", "v", "", "void"), 101);
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

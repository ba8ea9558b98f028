/*
 * Finishes the activity when the toolbar's back control is clicked, after sending the click
 * through EventAspect. onClick wraps the listener, the view and a fresh join point in a
 * ToolbarBackClickClosure for logClickEvent. The finish in performClick happens only when the
 * aspect runs that closure. The static join point part is built once when the class loads.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ToolbarBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory f = new Factory("LookAtTeachingActivity.java", ToolbarBackClickListener.class);
        clickJoinPoint = f.makeSJP("method-execution", f.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.assign.activity.ToolbarBackClickListener", "android.view.View", "v", "", "void"), 71);
    }

    final LookAtTeachingActivity activity;

    ToolbarBackClickListener(LookAtTeachingActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        try {
            // The slot order must match the casts in ToolbarBackClickClosure.run.
            Object[] args = new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)};
            EventAspect.aspectOf().logClickEvent(new ToolbarBackClickClosure(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static final void performClick(ToolbarBackClickListener inst, View v, JoinPoint thisJoinPoint) {
        inst.activity.finish();
    }

    // rethrows whatever the aspect throws without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

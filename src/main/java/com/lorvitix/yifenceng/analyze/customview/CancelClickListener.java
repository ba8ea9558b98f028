/*
 * Handles clicks on the dialog's cancel button. Each click packs the listener, the view and a join
 * point into a CancelClickListenerClosure and passes it to EventAspect.logClickEvent. When the
 * closure runs, it calls onClickBody, which fires the dialog's cancel callback if one is set. The
 * static join point part is built once at class load and shared by every click.
 */
package com.lorvitix.yifenceng.analyze.customview;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
    /**
     * Filled by the static initializer before any instance exists, then reused by makeJP on each
     * click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final EditTextDialog dialog;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("EditTextDialog.java", CancelClickListener.class);
        CancelClickListener.joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.analyze.customview.CancelClickListener", "android.view.View", "v", "", "void"), 81);
    }


    CancelClickListener(EditTextDialog dialog) {
        this.dialog = dialog;
    }


    /**
     * With no cancel callback set, a click does nothing here.
     */
    static final void onClickBody(CancelClickListener listener, View v, JoinPoint point) {
        if (listener.dialog.mOnClickListenerCancel != null) {
            listener.dialog.mOnClickListenerCancel.onClick();
        }
    }

    // Click handling is routed through EventAspect so the click gets logged
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // Order matters: the closure's run casts index 0 to the listener, 1 to the view and 2
            // to the join point.
            Object[] state = new Object[] { this, v, point };
            aspect.logClickEvent(new CancelClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any Throwable, checked or not, up unchanged without wrapping it.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

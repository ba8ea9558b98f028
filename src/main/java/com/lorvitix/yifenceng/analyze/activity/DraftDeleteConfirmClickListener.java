/*
 * Confirm button of the drafts dialog: it closes dialogDrafts and then calls the activity's
 * DialogNet. As with the other listeners here, onClick only packs this listener, the view and a
 * join point into a DraftDeleteConfirmClickListenerClosure for EventAspect, and the body runs
 * through that closure.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DraftDeleteConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ReservationPublishActivity activity;

    private static void initStaticParts() {
        Factory factory = new Factory("ReservationPublishActivity.java", DraftDeleteConfirmClickListener.class);
        // Built once at class load by the static block below, so onClick always has a static part
        // from which to build its join point.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.analyze.activity.DraftDeleteConfirmClickListener", "android.view.View", "v", "", "void"), 424);
    }

    static {
        initStaticParts();
    }

    DraftDeleteConfirmClickListener(ReservationPublishActivity reservationPublishActivity) {
        this.activity = reservationPublishActivity;
    }

    static final void onClickBody(DraftDeleteConfirmClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.dialogDrafts.dismiss();
        // Called after the dismiss, so the drafts dialog is already closed when DialogNet runs.
        listener.activity.DialogNet();
    }

    public void onClick(View view) {
        try {
            EventAspect.aspectOf().logClickEvent(new DraftDeleteConfirmClickListenerClosure(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

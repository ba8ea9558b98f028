/*
 * Cancel button of the drafts dialog in the reservation publish screen: its only effect is
 * dismissing the activity's dialogDrafts. The click reaches onClickBody solely through a
 * DraftDeleteCancelClickListenerClosure given to EventAspect, which carries this listener, the
 * view and a join point made from the static part.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DraftDeleteCancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The activity whose dialog this listener closes; it is fixed at construction.
     */
    final ReservationPublishActivity activity;

    private static void initStaticParts() {
        Factory factory = new Factory("ReservationPublishActivity.java", DraftDeleteCancelClickListener.class);
        // This is built once in the static initializer, so onClickStaticPart is set before the first
        // click.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.analyze.activity.DraftDeleteCancelClickListener", "android.view.View", "v", "", "void"), 432);
    }

    static {
        initStaticParts();
    }

    DraftDeleteCancelClickListener(ReservationPublishActivity reservationPublishActivity) {
        this.activity = reservationPublishActivity;
    }

    static final void onClickBody(DraftDeleteCancelClickListener listener, View view, JoinPoint joinPoint) {
        // No other state changes, unlike the confirm listener, which also calls DialogNet
        // afterwards.
        listener.activity.dialogDrafts.dismiss();
    }

    public void onClick(View view) {
        try {
            EventAspect.aspectOf().logClickEvent(new DraftDeleteCancelClickListenerClosure(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the throwable, checked or not, leave this method unchanged.
        throw (T) thrown;
    }
}

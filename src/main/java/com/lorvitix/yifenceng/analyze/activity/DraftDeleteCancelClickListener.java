package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A click listener whose body only dismisses dialogDrafts. The click passes through EventAspect
 * first.
 */
class DraftDeleteCancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ReservationPublishActivity activity;

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReservationPublishActivity.java", DraftDeleteCancelClickListener.class);
        // This is built once in the static initializer, so ajc$tjp_0 is set before the first
        // click.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.analyze.activity.DraftDeleteCancelClickListener", "android.view.View", "v", "", "void"), 432);
    }

    static {
        ajc$preClinit();
    }

    DraftDeleteCancelClickListener(ReservationPublishActivity reservationPublishActivity) {
        this.activity = reservationPublishActivity;
    }

    static final void onClickBody(DraftDeleteCancelClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.dialogDrafts.dismiss();
    }

    public void onClick(View view) {
        try {
            // onClickBody runs through the closure passed to EventAspect.logClickEvent, not
            // through a direct call.
            EventAspect.aspectOf().logClickEvent(new DraftDeleteCancelClickListenerClosure(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

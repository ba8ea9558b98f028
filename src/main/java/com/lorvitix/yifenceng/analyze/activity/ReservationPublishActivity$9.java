package com.lorvitix.yifenceng.analyze.activity;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens CreateClassActivity and closes the popup. The click passes through EventAspect first.
 */
class ReservationPublishActivity$9 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ReservationPublishActivity activity;

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReservationPublishActivity.java", ReservationPublishActivity$9.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.analyze.activity.ReservationPublishActivity$9", "android.view.View", "v", "", "void"), 483);
    }

    static {
        ajc$preClinit();
    }

    ReservationPublishActivity$9(ReservationPublishActivity reservationPublishActivity) {
        this.activity = reservationPublishActivity;
    }

    static final void onClickBody(ReservationPublishActivity$9 listener, View view, JoinPoint joinPoint) {
        // CreateClassActivity is started before the popup is dismissed.
        listener.activity.startActivity(new Intent(listener.activity, CreateClassActivity.class));
        listener.activity.popupWindow.dismiss();
    }

    public void onClick(View view) {
        try {
            // onClickBody runs through the closure passed to EventAspect.logClickEvent, not
            // through a direct call.
            EventAspect.aspectOf().logClickEvent(new ReservationPublishActivity$9$AjcClosure1(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

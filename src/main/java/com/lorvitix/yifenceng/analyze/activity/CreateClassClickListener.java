/*
 * Handles the create-class button in the reservation publish popup: it opens CreateClassActivity
 * from the activity and then dismisses the popup. onClick wraps this listener, the view and a
 * fresh join point in a CreateClassClickListenerClosure for EventAspect, so the body runs only
 * through that closure's run method.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CreateClassClickListener implements View.OnClickListener {
    /**
     * Filled once by the static initializer before any instance exists, so makeJP never receives
     * null here.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ReservationPublishActivity activity;

    private static void initStaticParts() {
        Factory factory = new Factory("ReservationPublishActivity.java", CreateClassClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.analyze.activity.CreateClassClickListener", "android.view.View", "v", "", "void"), 483);
    }

    static {
        initStaticParts();
    }

    CreateClassClickListener(ReservationPublishActivity reservationPublishActivity) {
        this.activity = reservationPublishActivity;
    }

    static final void onClickBody(CreateClassClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.startActivity(new Intent(listener.activity, CreateClassActivity.class));
        // The popup is dismissed only after the launch request for the new screen has been made.
        listener.activity.popupWindow.dismiss();
    }

    public void onClick(View view) {
        try {
            EventAspect.aspectOf().logClickEvent(new CreateClassClickListenerClosure(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so checked throwables from the aspect pass through
        // undeclared.
        throw (T) thrown;
    }
}

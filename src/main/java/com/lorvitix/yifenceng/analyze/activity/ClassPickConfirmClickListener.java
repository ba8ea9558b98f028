/*
 * Confirms the class pick: the activity's chosen class levels become a comma-joined name label in
 * tv_post_class and a comma-joined id string in classID, and then the popup closes. onClick builds
 * a join point and wraps it, this listener and the view in a ClassPickConfirmClickListenerClosure
 * handed to EventAspect. onClickBody runs only when that closure's run is called.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassPickConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ReservationPublishActivity activity;

    private static void initStaticParts() {
        Factory factory = new Factory("ReservationPublishActivity.java", ClassPickConfirmClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.analyze.activity.ClassPickConfirmClickListener", "android.view.View", "v", "", "void"), 492);
    }

    static {
        initStaticParts();
    }

    ClassPickConfirmClickListener(ReservationPublishActivity reservationPublishActivity) {
        this.activity = reservationPublishActivity;
    }

    static final void onClickBody(ClassPickConfirmClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.activity.list_classlevel.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer stringBuffer2 = new StringBuffer();
            for (int i = 0; i < listener.activity.list_classlevel.size(); i++) {
                // Each entry adds a trailing comma, so names A, B with ids 3, 7 give "A,B," and
                // "3,7," before trimming.
                stringBuffer.append(listener.activity.list_classlevel.get(i).getName() + ",");
                stringBuffer2.append(listener.activity.list_classlevel.get(i).getId() + ",");
            }
            // Drop the trailing separator from both joined lists
            String substring = stringBuffer.substring(0, stringBuffer.length() - 1);
            listener.activity.classID = stringBuffer2.substring(0, stringBuffer2.length() - 1);
            listener.activity.tv_post_class.setText(substring);
        } else {
            // With nothing picked, the prompt is shown again and classID keeps whatever value it
            // had.
            listener.activity.tv_post_class.setText("请选择本次作业发给谁");
        }
        // Runs on both branches, so the popup closes whether or not classes were picked.
        listener.activity.popupWindow.dismiss();
    }

    public void onClick(View view) {
        try {
            EventAspect.aspectOf().logClickEvent(new ClassPickConfirmClickListenerClosure(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original throwable, checked or not, propagates
        // unchanged.
        throw (T) thrown;
    }
}

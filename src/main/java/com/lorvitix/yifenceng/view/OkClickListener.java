/*
 * Handles taps on MyAlertDialog's OK button. Each click builds an AspectJ join point for
 * onClick(View) and passes EventAspect.logClickEvent an OkClickListenerClosure over this listener,
 * the view and the join point. The closure's run calls onClickBody, which invokes the dialog's OK
 * callback if one is set.
 */
package com.lorvitix.yifenceng.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OkClickListener implements View.OnClickListener {

    final MyAlertDialog alertDialog;

    OkClickListener(MyAlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // 点击先交给 EventAspect 统计，再由闭包执行 onClickBody
        try {
            // The listener is passed as both this and target, and the tapped view is the single
            // argument.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, v, point};
            // onClickBody runs only if logClickEvent runs the closure it receives.
            aspect.logClickEvent(new OkClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(OkClickListener okClickListener, View v, JoinPoint joinPoint) {
        // With a null callback the tap is ignored, and the dialog stays open unless the callback
        // dismisses it.
        if (okClickListener.alertDialog.mOnClickListenerOk != null) {
            okClickListener.alertDialog.mOnClickListenerOk.onClick();
        }
    }


    /**
     * Keep it above the static block: static initializers run in textual order, so a later = null
     * would erase the value set in initStaticParts.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MyAlertDialog.java", OkClickListener.class);
        // Built once at class load, so each click only adds the per-call join point.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.view.OkClickListener", "android.view.View", "v", "", "void"), 76);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

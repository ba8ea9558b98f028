/*
 * Handles taps on the cancel button of MyAlertDialog. Each click builds an AspectJ join point for
 * onClick(View) and hands EventAspect.logClickEvent a closure over this listener, the view and
 * that join point. Running the closure calls onClickBody, which invokes the dialog's cancel
 * callback if one is set. The static part of the join point is built once, when the class loads.
 */
package com.lorvitix.yifenceng.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogCancelClickListener implements View.OnClickListener {

    final MyAlertDialog alertDialog;

    DialogCancelClickListener(MyAlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // 点击先交给 EventAspect 统计，再由闭包执行 onClickBody
        try {
            // The listener is passed as both this and target, and v is the only argument recorded.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, v, point};
            // Whether onClickBody runs, and when, depends on logClickEvent running the closure it
            // receives.
            aspect.logClickEvent(new CancelClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(DialogCancelClickListener cancelClickListener, View v, JoinPoint joinPoint) {
        // With no callback set, the tap does nothing. The body never dismisses the dialog, and
        // MyAlertDialog turns off cancelling, so closing is left to the callback.
        if (cancelClickListener.alertDialog.mOnClickListenerCancel != null) {
            cancelClickListener.alertDialog.mOnClickListenerCancel.onClick();
        }
    }

    /**
     * Static initializers run in textual order, so this declaration must stay above the static
     * block; moved below it, the = null would overwrite what initStaticParts sets.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MyAlertDialog.java", DialogCancelClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.view.DialogCancelClickListener", "android.view.View", "v", "", "void"), 85);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

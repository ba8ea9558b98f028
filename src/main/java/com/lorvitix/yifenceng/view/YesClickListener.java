/*
 * Handles the agree button of HomeDialog. A click creates an AspectJ join point for onClick(View)
 * and hands EventAspect.logClickEvent a YesClickListenerClosure over this listener, the view and
 * that join point. Running the closure calls onClickBody, which dismisses the dialog.
 */
package com.lorvitix.yifenceng.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class YesClickListener implements View.OnClickListener {

    final HomeDialog homeDialog;

    YesClickListener(HomeDialog homeDialog) {
        this.homeDialog = homeDialog;
    }

    @Override
    public void onClick(View v) {
        // 点击先交给 EventAspect 统计，再由闭包执行 onClickBody
        try {
            // The listener is passed as both this and target, with v as the only argument.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, v, point};
            // The dismiss happens only if logClickEvent runs this closure.
            aspect.logClickEvent(new YesClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(YesClickListener yesClickListener, View v, JoinPoint joinPoint) {
        // Only dismisses the dialog, just as the refusal button does; no callback is told about
        // the choice.
        yesClickListener.homeDialog.dismiss();
    }


    /**
     * Must precede the static block, since static initializers run in textual order and a later =
     * null would clear the value.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HomeDialog.java", YesClickListener.class);
        // Created once when the class loads and shared by every click.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.view.YesClickListener", "android.view.View", "v", "", "void"), 87);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

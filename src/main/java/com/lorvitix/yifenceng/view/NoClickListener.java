/*
 * Handles the refusal button of HomeDialog. A click builds an AspectJ join point for onClick(View)
 * and gives EventAspect.logClickEvent a NoClickListenerClosure holding this listener, the view and
 * the join point. Running that closure calls onClickBody, which dismisses the dialog.
 */
package com.lorvitix.yifenceng.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description 弹框拒绝按钮点击监听器
 */
class NoClickListener implements View.OnClickListener {

    final HomeDialog homeDialog;

    NoClickListener(HomeDialog homeDialog) {
        this.homeDialog = homeDialog;
    }

    @Override
    public void onClick(View v) {
        // 点击先交给 EventAspect 统计，再由闭包执行 onClickBody
        try {
            // The listener is passed as both this and target, and v is the only argument recorded.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.logClickEvent(new NoClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or the body leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(NoClickListener noClickListener, View v, JoinPoint joinPoint) {
        // It only dismisses the dialog; HomeDialog's onUserListener is not told about the refusal.
        noClickListener.homeDialog.dismiss();
    }


    /**
     * Must stay above the static block, since static initializers run in textual order and a later
     * = null would wipe the value.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HomeDialog.java", NoClickListener.class);
        // Built once per class load, so each click only creates the per-call join point.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.view.NoClickListener", "android.view.View", "v", "", "void"), 80);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Finishes LayeredResourcesActivity when the toolbar's left button is tapped, and reports each tap
 * to EventAspect first. The static part is built once in the class initializer. onClick creates a
 * join point from it and packs the listener, view and join point into a BackClickClosure. It then
 * hands that closure to EventAspect.logClickEvent. The finish call sits in onClickBody, which only
 * the closure's run invokes.
 */
package com.lorvitix.yifenceng.teacher.resources.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    // onClick 的切点静态信息,供 EventAspect 记录点击事件
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final LayeredResourcesActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LayeredResourcesActivity.java", BackClickListener.class);
        // EventAspect records this click with BackClickListener as the declaring type.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.lorvitix.yifenceng.teacher.resources.view.BackClickListener", "android.view.View", "v", "",
                        "void"), 169);
    }

    BackClickListener(LayeredResourcesActivity activity) {
        this.activity = activity;
    }

    /**
     * Holds the real click behaviour; it ignores the view and join point and only finishes the
     * owning activity.
     */
    static final void onClickBody(BackClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        // 先交给 EventAspect 记录点击事件,再由闭包执行原逻辑
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.logClickEvent(new BackClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally, so any throwable raised inside the aspect call
            // leaves onClick as it is, without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出任意异常,无需包装成受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

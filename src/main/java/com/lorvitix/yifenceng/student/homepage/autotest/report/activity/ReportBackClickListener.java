/*
 * Closes the report when the toolbar's back button is clicked. onClick builds a join point for the
 * click, packs the listener, view and join point into a ReportBackClickListenerClosure and passes
 * it to EventAspect.logClickEvent. The closure's run calls onClickBody, which finishes the
 * activity. The static block sets clickStaticPart once, before any click.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.report.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 返回按钮点击：关闭页面，点击事件经 EventAspect 记录
 */
class ReportBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final AutoReprotActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AutoReprotActivity.java", ReportBackClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.student.homepage.autotest.report.activity.ReportBackClickListener",
                "android.view.View", "v", "", "void"), 195);
    }

    ReportBackClickListener(AutoReprotActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(ReportBackClickListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.logClickEvent(new ReportBackClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow passes any Throwable on unchanged, checked ones included, because the cast
            // to T is erased; its return type only lets the caller write throw.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

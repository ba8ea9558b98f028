/*
 * Handles the screen pop-up's confirm button. The static initializer builds one static join point.
 * Each click creates a runtime join point and wraps the listener, the view and that join point in
 * a ScreenConfirmClickClosure, which is passed to EventAspect.logClickEvent. The reload in
 * onClickBody is reached through the closure's run, never directly from onClick.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 筛选弹窗确认按钮，点击经 EventAspect 记录后重新加载数据
 */

class ScreenConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("SchoolResourceBasisFragment.java", ScreenConfirmClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.schoolresource.view.ScreenConfirmClickListener", "android.view.View", "v", "", "void"), 465);
    }

    static {
        initJoinPoints();
    }

    final SchoolResourceBasisFragment fragment;

    ScreenConfirmClickListener(SchoolResourceBasisFragment schoolResourceBasisFragment) {
        this.fragment = schoolResourceBasisFragment;
    }

    /**
     * Textbook and chapter taps have already set bookID and chapterID, so this only shows the
     * dialog, closes the pop-ups and reloads from page 1.
     */
    static final void onClickBody(ScreenConfirmClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.showDialog();
        listener.fragment.dismissPop();
        listener.fragment.mCurrentPage = 1;
        listener.fragment.getData();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.logClickEvent(new ScreenConfirmClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常地原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

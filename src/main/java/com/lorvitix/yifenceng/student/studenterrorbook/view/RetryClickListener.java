/*
 * Handles the retry click for MoreChoiceAndHomeworkFragment's empty view. onClick builds a
 * JoinPoint from the static clickJoinPoint, wraps the listener, the view and that join point in a
 * RetryClickClosure, and hands the closure to EventAspect.logClickEvent. When the closure is run
 * it calls handleRetryClick, which shows a reload dialog and asks the fragment for data again.
 * clickJoinPoint is built once in the static initializer, before any click can happen.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetryClickListener implements View.OnClickListener{

    final MoreChoiceAndHomeworkFragment fragment;

    RetryClickListener(MoreChoiceAndHomeworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] envs = {this, v, jp};
            // 点击经由 EventAspect 记录后再执行实际逻辑
            aspect.logClickEvent(new RetryClickClosure(envs).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, including checked ones, leave onClick unchanged even
            // though onClick declares none; rethrow never returns normally, and the throw only
            // closes the branch.
            throw rethrow(thrown);
        }
    }

    /**
     * 点击事件的逻辑处理方法
     * @param retryClickListener 当前监听器
     * @param v 控件，一般不需直接使用
     * @param jp 连接点上下文，一般不需直接使用
     */
    static final void handleRetryClick(RetryClickListener retryClickListener, View v, JoinPoint jp) {
        retryClickListener.fragment.showDialog("重新加载中...");
        // getData reuses the fragment's current page, type and wrongType, so after a failed
        // load-more this retries the advanced page.
        retryClickListener.fragment.getData();
    }

    // 不经包装地重新抛出任意 Throwable
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Set by the static block when the class loads, so it is filled in before any onClick reads
     * it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MoreChoiceAndHomeworkFragment.java", RetryClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.lorvitix.yifenceng.student.studenterrorbook.view.RetryClickListener",
                        "android.view.View", "v", "", "void"), 95);
    }
}

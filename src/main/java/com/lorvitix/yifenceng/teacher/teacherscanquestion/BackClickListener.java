/*
 * Handles the toolbar back click of HomeworkQuestionsActivity by sending it through EventAspect
 * click logging. onClick builds a JoinPoint from the static part prepared once at class load. It
 * packs itself, the view and that JoinPoint into a BackClickListenerClosure and hands the closure
 * to logClickEvent. Finishing the activity lives in onClickBody, which onClick never calls
 * directly; only the closure's run reaches it.
 */
package com.lorvitix.yifenceng.teacher.teacherscanquestion;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener 
    implements View.OnClickListener {
 final HomeworkQuestionsActivity activity;
    /**
     * Built once when the class loads and shared by every click, so each click only has to create
     * the per-call JoinPoint.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    
    static {
        initStaticParts();
    }
    
    private static void initStaticParts() {
        org.aspectj.runtime.reflect.Factory factory = 
                new org.aspectj.runtime.reflect.Factory("HomeworkQuestionsActivity.java", BackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", 
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.lorvitix.yifenceng.teacher.teacherscanquestion.BackClickListener",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                76);
    }
    
    BackClickListener(HomeworkQuestionsActivity activity) {
        this.activity = activity;
    }

    // 原始点击逻辑：关闭页面
    static final void onClickBody(BackClickListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }
    
    @Override
    public void onClick(final View v) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            final EventAspect aspect = EventAspect.aspectOf();
            // Keep the order listener, view, join point, because BackClickListenerClosure.run
            // reads these back by index 0, 1 and 2.
            final Object[] state = { this, v, joinPoint };
            aspect.logClickEvent(new BackClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable thrown) {
            // onClick cannot declare checked exceptions, so any Throwable is rethrown unchanged
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased, so this cast never fails and the original Throwable propagates
        // as is. The RuntimeException return type is never produced; it only lets callers write
        // throw.
        throw (T) thrown;
    }
    
}

/*
 * Finishes ClassErrorBookActivity when the toolbar back arrow is clicked, with the click routed
 * through EventAspect. onClick packs this listener, the view and a join point for its own
 * execution into a BackClickClosure. It links that closure into a ProceedingJoinPoint and hands it
 * to logClickEvent, and the closure's run calls handleBackClick. The static join point part that
 * makeJP needs is built once by the static initializer, before any click.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final ClassErrorBookActivity activity;

    // 点击先交给 EventAspect 记录，再执行 handleBackClick
    @Override
    public void onClick(View v) {
        BackClickClosure closure = new BackClickClosure(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)});
        EventAspect eventAspect = EventAspect.aspectOf();
        ProceedingJoinPoint linkClosureAndJoinPoint = closure.linkClosureAndJoinPoint(69648);

        try {
            eventAspect.logClickEvent(linkClosureAndJoinPoint);
        } catch  (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    BackClickListener(ClassErrorBookActivity activity) {
        this.activity = activity;
    }

    static final void handleBackClick(BackClickListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ClassErrorBookActivity.java", BackClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.lorvitix.yifenceng.teacher.classerrorbook.view.BackClickListener", "android.view.View", "v", "",
                        "void"), 151);
    }

    /**
     * Erasure makes the cast to T unchecked, so the Throwable from logClickEvent leaves onClick
     * unchanged even when it is checked; the RuntimeException return type only lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoint();
    }
}

/*
 * Closes the help screen when the toolbar's back control is clicked, but only by way of
 * EventAspect. A static join-point description is built once, when the class loads. Each onClick
 * wraps the listener, the view and a fresh join point in a BackClickClosure and hands it to
 * EventAspect.logClickEvent. Running that closure calls performClick, which finishes the activity.
 */
package com.lorvitix.yifenceng.setting;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener
        implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; each click creates its
     * own JoinPoint from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final HelpActivity activity;

    static {
        initStaticParts();
    }

    BackClickListener(final HelpActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the stored activity; reached through BackClickClosure.run, not called by onClick
     * itself.
     */
    static final void performClick(BackClickListener backClickListener, View view, JoinPoint joinPoint) {
        backClickListener.activity.finish();
    }

    private static void initStaticParts() {
        Factory factory;
        factory = new Factory("HelpActivity.java", BackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.setting.BackClickListener", "android.view.View", "v", "", "void"), 71);
    }

    // The click is routed through EventAspect so it gets logged before the activity finishes
    @Override
    public void onClick(final View v) {
        try {
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The order must match the casts in BackClickClosure.run: listener at 0, view at 1,
            // join point at 2.
            Object[] closureState = {this, v, jp};
            aspect.logClickEvent(new BackClickClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any throwable unchanged, checked or not, without onClick having to declare it,
     * because the cast to T is erased at runtime.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

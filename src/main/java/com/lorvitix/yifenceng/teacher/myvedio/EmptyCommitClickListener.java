/*
 * Opens CommitVedioActivity from a MyVedioActivity click, after the click has passed through
 * EventAspect.logClickEvent. The join point's static part is built once when the class loads. Each
 * onClick wraps a fresh join point, the listener and the view in a closure for logClickEvent, and
 * the closure's run later calls onClickBody, which starts the new screen from the owning activity.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EmptyCommitClickListener implements View.OnClickListener {
    /**
     * Assigned in the class's static initializer, before any onClick can run.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initStaticParts();
    }

    final MyVedioActivity activity;

    EmptyCommitClickListener(MyVedioActivity myVedioActivity) {
        this.activity = myVedioActivity;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MyVedioActivity.java", EmptyCommitClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.EmptyCommitClickListener", "android.view.View", "v", "", "void"), 103);
    }

    static final void onClickBody(EmptyCommitClickListener listener, View view, JoinPoint joinPoint) {
        // Uses the owning activity as both the intent's context and the starter; the intent
        // carries no extras.
        listener.activity.startActivity(new Intent(listener.activity, CommitVedioActivity.class));
    }

    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
            // The array order must match the casts in EmptyCommitClickListenerClosure.run.
            EventAspect.aspectOf().logClickEvent(new EmptyCommitClickListenerClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable from the advice unchanged, without wrapping checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Finishes the contacts activity when the toolbar's back button is clicked. Each click is first
 * handed to EventAspect.logClickEvent as a closure, and the real work runs only when that closure
 * is run. One join-point description is built when the class loads and is reused for every click.
 */
package com.lorvitix.yifenceng.chat.contact.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {

    /**
     * Set once by the static initializer and read by every onClick; it describes onClick's
     * signature.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private final TeacherAndStudentContactsActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TeacherAndStudentContactsActivity.java", BackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.lorvitix.yifenceng.chat.contact.view.BackClickListener", "android.view.View", "v",
                        "", "void"), 120);
    }

    BackClickListener(TeacherAndStudentContactsActivity activity) {
        this.activity = activity;
    }

    /**
     * The real click action: it ends the activity given to the constructor. It is reached through
     * BackClickListenerClosure.run, not called directly.
     */
    static final void onClickBody(BackClickListener listener, View view, JoinPoint point) {
        listener.activity.finish();
    }

    // 点击事件经 EventAspect 记录后再执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            // The order listener, view, join point must match the indexes that
            // BackClickListenerClosure.run reads.
            Object[] state = {this, view, point};
            aspect.logClickEvent(new BackClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable unchanged. The unchecked cast to T lets checked exceptions leave
     * onClick without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

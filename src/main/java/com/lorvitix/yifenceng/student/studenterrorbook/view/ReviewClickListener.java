/*
 * Opens ReviewActivity from the toolbar's right button, with a type extra derived from the page
 * the activity shows. onClick wraps the body in a closure passed to EventAspect.logClickEvent, so
 * the body runs only if that aspect invokes the closure. The static join-point part is built once
 * per class and reused on each click.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReviewClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * tab_num is read from this activity at click time, so the type follows the latest page change
     * rather than the page shown when the listener was built.
     */
    final ErrorActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ErrorActivity.java", ReviewClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.student.studenterrorbook.view.ReviewClickListener", "android.view.View", "v", "",
                "void"), 131);
    }

    ReviewClickListener(ErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            EventAspect.aspectOf().logClickEvent(new ReviewClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows whatever escapes the aspect unchanged, without wrapping it.
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(ReviewClickListener listener, View v, JoinPoint joinPoint) {
        // Maps the current page to the review type: the choice pages 0 to 3 give 1 (choice) and
        // the subjective pages 4 and 5 give 3 (subjective), the two types ReviewActivity handles.
        int type = 1;
        switch (listener.activity.tab_num) {
            case 4:
            case 5:
                type = 3;
                break;
        }
        Intent intent = new Intent(listener.activity, ReviewActivity.class);
        // The value goes out under the key "type", and the receiving screen must read that same
        // key.
        intent.putExtra("type", type);
        listener.activity.startActivity(intent);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

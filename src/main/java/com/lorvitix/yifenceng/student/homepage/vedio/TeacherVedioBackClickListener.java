/*
 * Closes the microcourse screen when the toolbar's left button is pressed. The click is handed to
 * EventAspect inside a closure holding this listener, the view and a join point from the static
 * part built once at class load. onClickBody finishes the activity when that closure's run is
 * called.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TeacherVedioBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final TeacherVedioActivity activity;

    static {
        initStaticParts();
    }

    /**
     * Holds the activity so the static onClickBody can reach it through the listener that the
     * closure passes back.
     */
    TeacherVedioBackClickListener(TeacherVedioActivity activity) {
        this.activity = activity;
    }

    /**
     * Anything logClickEvent throws is passed on unchecked by rethrow, so onClick keeps the
     * View.OnClickListener signature.
     */
    public void onClick(View v) {
        try {
            EventAspect.aspectOf().logClickEvent(new TeacherVedioBackClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(TeacherVedioBackClickListener listener, View v, JoinPoint joinPoint) {
        // Finishes the activity captured at construction, which is the one whose initListener
        // registered this listener on the toolbar.
        listener.activity.finish();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TeacherVedioActivity.java", TeacherVedioBackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.homepage.vedio.TeacherVedioBackClickListener", "android.view.View", "v", "", "void"), 145);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles the PlayActivity back button: the click passes through EventAspect.logClickEvent, and
 * then onClickBody runs the activity's onBackPressed. onClick builds a join point from the static
 * part made at class load and wraps it with the listener and view in a
 * PlayBackClickListenerClosure, whose run calls onClickBody.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlayBackClickListener implements View.OnClickListener {
    /**
     * Null first, then set by the static block below, because static initializers run top to
     * bottom.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PlayActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PlayActivity.java", PlayBackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.PlayBackClickListener",
                "android.view.View", "v", "", "void"), 145);
    }

    PlayBackClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(PlayBackClickListener listener, View v, JoinPoint point) {
        // Goes through onBackPressed rather than finish, so any back handling that PlayActivity
        // overrides still applies.
        listener.activity.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.logClickEvent(new PlayBackClickListenerClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

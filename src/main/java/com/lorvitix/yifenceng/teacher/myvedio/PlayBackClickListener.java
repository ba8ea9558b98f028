package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back-button listener. onClick wraps the body in a join point and hands it to
 * EventAspect.logClickEvent, so the click is logged.
 */
class PlayBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PlayActivity this$0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PlayActivity.java", PlayBackClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.PlayBackClickListener",
                "android.view.View", "v", "", "void"), 145);
    }

    PlayBackClickListener(PlayActivity this$0) {
        this.this$0 = this$0;
    }

    static final void onClick_aroundBody0(PlayBackClickListener ajc$this, View v, JoinPoint point) {
        // Routes through onBackPressed, so the on-screen back acts like the hardware back,
        // including leaving fullscreen first.
        ajc$this.this$0.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.logClickEvent(new PlayBackClickListenerClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Rethrows any Throwable unchecked, so checked exceptions from the aspect pass through
        // onClick undeclared.
        throw (T) thrown;
    }
}

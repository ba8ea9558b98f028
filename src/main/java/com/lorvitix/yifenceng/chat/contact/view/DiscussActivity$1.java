package com.lorvitix.yifenceng.chat.contact.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back-arrow listener for DiscussActivity. Each click is packed into a closure and handed to
 * EventAspect.logClickEvent, and the closure then calls onClick_aroundBody0.
 */
class DiscussActivity$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart tjp=null;
    final DiscussActivity activity;
    static {preClinit();}
    DiscussActivity$1(DiscussActivity activity){
        this.activity = activity;
    }
    private static void preClinit() { Factory factory = new Factory("DiscussActivity.java", DiscussActivity$1.class); tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.contact.view.DiscussActivity$1", "android.view.View", "v", "", "void"), 40);}
    /**
     * Closes the discussion screen. It is called through the closure, never directly from onClick.
     */
    static final void onClick_aroundBody0(DiscussActivity$1 listener, View v, JoinPoint point) {
        listener.activity.finish();
    }
    @Override
    public void onClick(View v) { try { JoinPoint point = Factory.makeJP(tjp, this, this, v); EventAspect aspect = EventAspect.aspectOf(); Object[] state = new Object[]{this, v, point}; aspect.logClickEvent((new DiscussActivity$1$AjcClosure1(state)).linkClosureAndJoinPoint(69648)); } catch (Throwable thrown) { throw rethrow(thrown); }
    }
    // rethrows whatever the advice threw without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}

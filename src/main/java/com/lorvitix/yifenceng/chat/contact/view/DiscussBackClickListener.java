/*
 * Closes DiscussActivity from its back control. The call to finish in onClickBody is the whole
 * action, and it runs only if EventAspect.logClickEvent proceeds with the closure it is handed.
 */
package com.lorvitix.yifenceng.chat.contact.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back-arrow listener for DiscussActivity. Each click is packed into a closure and handed to
 * EventAspect.logClickEvent, and the closure then calls onClickBody.
 */
class DiscussBackClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart=null;
    final DiscussActivity activity;
    static {initStaticParts();}
    DiscussBackClickListener(DiscussActivity activity){
        this.activity = activity;
    }
    /**
     * Runs once, from the static block at class load, so every join point that onClick makes
     * shares this one static part.
     */
    private static void initStaticParts() { Factory factory = new Factory("DiscussActivity.java", DiscussBackClickListener.class); onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.contact.view.DiscussBackClickListener", "android.view.View", "v", "", "void"), 40);}
    /**
     * This is static so DiscussBackClickListenerClosure can call it with the listener it unpacks,
     * and it reaches the activity through that listener's field.
     */
    static final void onClickBody(DiscussBackClickListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }
    /**
     * The state array's order, listener, view, join point, must match the casts in
     * DiscussBackClickListenerClosure.run.
     */
    @Override
    public void onClick(View v) { try { JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v); EventAspect aspect = EventAspect.aspectOf(); Object[] state = new Object[]{this, v, point}; aspect.logClickEvent((new DiscussBackClickListenerClosure(state)).linkClosureAndJoinPoint(69648)); } catch (Throwable thrown) { throw rethrow(thrown); }
    }
    // rethrows whatever the advice threw without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}

/*
 * Finishes DiscussDetailActivity from its back control, by way of EventAspect. onClick wraps
 * itself, the view and a new join point in a closure for logClickEvent, and only the closure's run
 * calls onClickBody.
 */
package com.lorvitix.yifenceng.chat.contact.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DiscussDetailBackClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart=null;
    final DiscussDetailActivity activity;
    static {initStaticParts();}
    DiscussDetailBackClickListener(DiscussDetailActivity activity){
        this.activity = activity;
    }
    /**
     * Runs once, from the static block at class load, so onClickStaticPart is set before any
     * onClick reads it.
     */
    private static void initStaticParts() { Factory factory = new Factory("DiscussDetailActivity.java", DiscussDetailBackClickListener.class); onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.contact.view.DiscussDetailBackClickListener", "android.view.View", "v", "", "void"), 80);}
    static final void onClickBody(DiscussDetailBackClickListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }
    /**
     * The state order, listener, view, join point, must match the casts in
     * DiscussDetailBackClickListenerClosure.run.
     */
    @Override
    public void onClick(View v) { try { JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v); EventAspect aspect = EventAspect.aspectOf(); Object[] state = new Object[]{this, v, point}; aspect.logClickEvent((new DiscussDetailBackClickListenerClosure(state)).linkClosureAndJoinPoint(69648)); } catch (Throwable thrown) { throw rethrow(thrown); }
    }
    // rethrows whatever the advice threw without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}

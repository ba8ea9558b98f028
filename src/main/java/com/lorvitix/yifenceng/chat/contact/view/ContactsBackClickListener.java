/*
 * Finishes ContactsActivity from its back control, but only by way of EventAspect. onClick wraps
 * itself, the view and a new join point in a closure and hands it to logClickEvent, and the
 * closure's run then calls onClickBody.
 */
package com.lorvitix.yifenceng.chat.contact.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ContactsBackClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart=null;
    final ContactsActivity activity;
    static {initStaticParts();}
    ContactsBackClickListener(ContactsActivity activity){
        this.activity = activity;
    }
    /**
     * Runs once, from the static block at class load, so onClickStaticPart is set before any
     * onClick builds a join point from it.
     */
    private static void initStaticParts() { Factory factory = new Factory("ContactsActivity.java", ContactsBackClickListener.class); onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.contact.view.ContactsBackClickListener", "android.view.View", "v", "", "void"), 123);}
    static final void onClickBody(ContactsBackClickListener listener, View v, JoinPoint point) {
        listener.activity.finish(); //点击返回键，退出界面
    }
    /**
     * The state array's order, listener, view, join point, must match the casts in
     * ContactsBackClickListenerClosure.run, or those casts throw ClassCastException.
     */
    @Override
    public void onClick(View v) { try { JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v); EventAspect aspect = EventAspect.aspectOf(); Object[] state = new Object[]{this, v, point}; aspect.logClickEvent((new ContactsBackClickListenerClosure(state)).linkClosureAndJoinPoint(69648)); } catch (Throwable thrown) { throw rethrow(thrown); }
    }
    // rethrows whatever the advice threw without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}

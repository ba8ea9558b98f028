package com.lorvitix.yifenceng.chat.contact.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back-arrow listener for ContactsActivity. onClick wraps the real body in a closure and hands it
 * to EventAspect.logClickEvent.
 */
class ContactsActivity$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart tjp=null;
    final ContactsActivity activity;
    static {preClinit();}
    ContactsActivity$1(ContactsActivity activity){
        this.activity = activity;
    }
    /**
     * Builds the static join point once when the class loads, and every click reuses it.
     */
    private static void preClinit() { Factory factory = new Factory("ContactsActivity.java", ContactsActivity$1.class); tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.contact.view.ContactsActivity$1", "android.view.View", "v", "", "void"), 123);}
    /**
     * This is the real click body. It is reached only through the closure, never directly from
     * onClick.
     */
    static final void onClick_aroundBody0(ContactsActivity$1 listener, View v, JoinPoint point) {
        listener.activity.finish(); //点击返回键，退出界面
    }
    @Override
    public void onClick(View v) { try { JoinPoint point = Factory.makeJP(tjp, this, this, v); EventAspect aspect = EventAspect.aspectOf(); Object[] state = new Object[]{this, v, point}; aspect.logClickEvent((new ContactsActivity$1$AjcClosure1(state)).linkClosureAndJoinPoint(69648)); } catch (Throwable thrown) { throw rethrow(thrown); }
    }
    // rethrows whatever the advice threw without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}

/*
 * Lets EventAspect's around advice run the new-message-remind click body later by holding that
 * call's arguments in a closure.
 */
package com.lorvitix.yifenceng.chat.rongmessage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewMessageRemindClickClosure extends AroundClosure {
    public NewMessageRemindClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order must match the array that NewMessageRemindClickListener.onClick builds:
        // listener, then view, then join point. The args parameter is ignored.
        NewMessageRemindClickListener.onClickBody((NewMessageRemindClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

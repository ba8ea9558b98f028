/*
 * Bundles a start-chat tap's listener, view and join point for EventAspect's around advice, which
 * runs the click body through run.
 */
package com.lorvitix.yifenceng.chat.rongmessage.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartChatClickClosure extends AroundClosure {
    public StartChatClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on StartChatClickListener.onClick storing listener, view and join point
        // in that order.
        StartChatClickListener.onClickBody((StartChatClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}

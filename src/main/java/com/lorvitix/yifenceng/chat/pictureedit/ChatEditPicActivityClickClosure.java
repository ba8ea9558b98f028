/*
 * The closure the event-collecting aspect receives from ChatEditPicActivity.onClick; run unpacks
 * the activity, view and join point from state and calls handleClick.
 */
package com.lorvitix.yifenceng.chat.pictureedit;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatEditPicActivityClickClosure extends AroundClosure {
    public ChatEditPicActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChatEditPicActivity.handleClick((ChatEditPicActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
